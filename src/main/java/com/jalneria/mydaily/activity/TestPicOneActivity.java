/*
 * Lets the user pick images from the device's shared image store. onCreate loads every image's id
 * and file path, newest first, shows them in a grid, and flips an item's selected flag on each
 * tap. OK appends the selected paths to the shared BimpOne.drr list, sets RESULT_OK and closes.
 * Back closes without touching drr or setting a result.
 */
package com.jalneria.mydaily.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.adapter.GridViewAdapter;
import com.jalneria.mydaily.tool.pic.BimpOne;
import com.jalneria.mydaily.tool.pic.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图：设备中的图片，点击选中，确定后把路径放入BimpOne.drr
 */
public class TestPicOneActivity extends BaseActivity {
    /**
     * The same list is handed to the adapter, so a toggle here followed by notifyDataSetChanged
     * redraws that cell.
     */
    private List<ImageItem> mImages = new ArrayList<>();
    private GridViewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_pic_one);
        // The query runs on the main thread and fills the list before the adapter is built.
        loadImages();
        GridView gridView = (GridView) findViewById(R.id.gv_pictures);
        mAdapter = new GridViewAdapter(this, mImages);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mImages.get(position).isSelected = !mImages.get(position).isSelected;
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_pic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_pic_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ImageItem item : mImages) {
                    if (item.isSelected) {
                        // Paths are appended to whatever drr already holds, so choosing the same
                        // image on two visits adds its path twice.
                        BimpOne.drr.add(item.imagePath);
                    }
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void loadImages() {
        // The projection order fixes the column indexes: 0 is _ID and 1 is DATA. Rows are sorted
        // by DATE_ADDED, newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query can return null, in which case the grid simply stays empty.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            ImageItem item = new ImageItem();
            item.imageId = cursor.getString(0);
            item.imagePath = cursor.getString(1);
            mImages.add(item);
        }
        cursor.close();
    }
}
