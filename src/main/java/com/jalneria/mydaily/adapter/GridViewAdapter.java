/*
 * Feeds a grid of image thumbnails from a list of ImageItem. Each cell loads its image from the
 * item's path as a file URI and shows a selected or unselected mark according to the item's
 * isSelected flag.
 */
package com.jalneria.mydaily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.tool.ImageLoaderUtil;
import com.jalneria.mydaily.tool.pic.ImageItem;

import java.util.List;

/**
 * 相册图片网格，选中的图片带标记
 */
public class GridViewAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    /**
     * Same list instance as the caller's, so changes show after notifyDataSetChanged.
     */
    private List<ImageItem> mImages;

    public GridViewAdapter(Context context, List<ImageItem> data) {
        mLayoutInflater = LayoutInflater.from(context);
        mImages = data;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public Object getItem(int position) {
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the items carry no stable numeric id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are, so every field below must be set again for the
        // new position.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_grid_picture, parent, false);
        }
        ImageItem item = mImages.get(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_grid_image);
        // The tag remembers which URI the cell last requested. After a tap redraws the grid, an
        // unchanged image is not reloaded and only the mark updates.
        if (!("file://" + item.imagePath).equals(image.getTag())) {
            image.setTag("file://" + item.imagePath);
            ImageLoaderUtil.disPlayImage("file://" + item.imagePath, image);
        }
        ((ImageView) convertView.findViewById(R.id.iv_grid_selected))
                .setImageResource(item.isSelected ? R.mipmap.sl_admin_options_p : R.mipmap.sl_admin_options);
        return convertView;
    }
}
