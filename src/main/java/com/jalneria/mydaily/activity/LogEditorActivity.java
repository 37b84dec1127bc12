/*
 * Runs the log editor screen: the user types a log entry, attaches up to five photos, and
 * publishes it in two network steps. Chosen photo paths live in the shared static list
 * BimpOne.drr, which initUI and onDestroy empty so each editor session starts with no photos. The
 * camera and the picker both return through onActivityResult, and setBitmap then redraws the
 * thumbnail strip from that list. Publishing posts the text first through LogAddUtil, and only
 * when that reply has Code 1 does upLoadPicture post against the returned log id. The activity
 * closes only after the second reply also has Code 1.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.adapter.GridViewAdapter;
import com.jalneria.mydaily.tool.DensityUtil;
import com.jalneria.mydaily.tool.GetScreenSizeUtils;
import com.jalneria.mydaily.tool.GetTime;
import com.jalneria.mydaily.tool.ServerAPIUtil.LogAddUtil;
import com.jalneria.mydaily.tool.ServerAPIUtil.LogImageUploadUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.jalneria.mydaily.tool.pic.BimpOne;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class LogEditorActivity extends BaseActivity {

    @BindView(R.id.btn_tab_title)
    Button mRelease;//发布
    @BindView(R.id.tv_log_editor_date)
    TextView mDate;//日期
    @BindView(R.id.et_log_editor_content)
    EditText mContent;//内容
    @BindView(R.id.iv_add_picture)
    ImageView mAddPicture;//添加图片
    @BindView(R.id.tv_title)
    TextView mTvTitle;//标题
    @BindView(R.id.ll_log_images)
    LinearLayout mLlLogImages;

    /**
     * 拍照
     */
    private static final int TAKE_PICTURE = 0;//拍照
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to decide
     * whether a camera file path must be added before redrawing.
     */
    private static final int SELECT_PICTURE = 1;//选择日志图片
    private static final int SELECTAVATAR = 2;
    private String SESSION_ID;
    private String PLAYER_ID;
    /*ProgressDialog*/
    ProgressDialog mProDialog;

    /*Loginutil*/
    LoginUtil mLoginUtil;

    /*时间*/
    private String mCreateLogTime;
    private String mLogContent;//内容
    private Bitmap HeadBitmap;
    private String mLogID = "";
    /**
     * Target file of the last camera launch; photo sets it before starting the camera so
     * onActivityResult can add it to BimpOne.drr when the shot succeeds.
     */
    private String path = ""; //File path;
    Activity mActivity;
    /**
     * Checked in the publish reply handler so the reply is only acted on while this activity can
     * still be reached.
     */
    WeakReference<Activity> mWeak;
    private GridViewAdapter mAdapter;

    @OnClick(R.id.iv_back_title)//返回
    public void backIndex() {
        finish();
    }

    @OnClick(R.id.btn_tab_title)//发布日志
    public void releaseLog() {
        GetTime getTime = new GetTime();
        // The stamp is the shown date text followed by the current time, so it is empty only when
        // both parts are empty.
        mCreateLogTime = mDate.getText().toString() + getTime.getTimer();
        mLogContent = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(mCreateLogTime)) {
            ToastUtil.showShort(mActivity, "日期不能为空");
        } else if (TextUtils.isEmpty(mLogContent)) {
            ToastUtil.showShort(mActivity, "日志内容不能为空");
        } else {
            // The dialog stays up across both requests; the reply handlers in release and
            // upLoadPicture dismiss it.
            mProDialog = ProgressDialog.show(this, null, "waiting...");
            release();
        }
    }

    @OnClick(R.id.iv_add_picture)//添加图片
    public void addPicture() {
        // The popup shows itself from its constructor, so the instance does not need to be kept.
        new PopupWindows(mActivity, mLlLogImages);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_editor);
        this.mActivity = this;
        ButterKnife.bind(this);

        /*上滑推*/
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        /*loginUtil*/
        mLoginUtil = new LoginUtil(this);
        PLAYER_ID = mLoginUtil.getPlayerID();
        SESSION_ID = mLoginUtil.getSessionID();

        /*弱引用*/
        mWeak = new WeakReference<Activity>(this);
        initUI();
    }

    private void initUI() {
        mTvTitle.setText(getResources().getString(R.string.my_log_editor_activity));
        // The date label is filled only if GetTime.getDate2 returns text; otherwise it keeps its
        // layout value and a toast is shown.
        if (TextUtils.isEmpty(GetTime.getDate2())) {
            ToastUtil.showShort(this, "获取系统日期失败");
        } else {
            mDate.setText(GetTime.getDateNoYear());//设置当前系统时间 不可编辑
            mDate.setCursorVisible(false);
        }

        mListBitmap = new ArrayList<Bitmap>();
        mListLogImage = new ArrayList<>();

        // Clears paths left in the static list by an earlier editor so old photos do not show up
        // in this log.
        if (BimpOne.drr.size() > 0) {
            BimpOne.drr.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PICTURE://拍照
                // A cancelled capture or an unset path adds nothing, but the strip is still
                // redrawn.
                if (resultCode == RESULT_OK && !TextUtils.isEmpty(path)) {
                    BimpOne.drr.add(path);
                }
                setBitmap();
                break;
            case SELECT_PICTURE://选择日志图片
                // No path is added here; the strip is rebuilt from BimpOne.drr as it stands when
                // the picker returns.
                setBitmap();
                break;
            default:
                break;
        }

    }

    /**
     * 拍照
     */
    public void photo() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current time in milliseconds, placed in the external storage root.
        File file = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis())
                + ".jpg");
        path = file.getPath();
        // EXTRA_OUTPUT tells the camera to write the full image to this file rather than return a
        // thumbnail.
        Uri imageUri = Uri.fromFile(file);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    //日志发布
    public void release() {
        //返回发布日志的日志id
        JsonHttpResponseHandler releaseHandler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                LogUtil.d("LogEdit", "release-response" + response + "releasestatusCode" + statusCode);
                // The reply fields are read only while the weak reference still resolves.
                if (mWeak.get() != null) {
                    try {
                        String Message = response.getString("Message");
                        String LogID = response.getString("LogID");
                        int Code = response.getInt("Code");
                        // Code 1 moves on to the image step with the new log id; any other code
                        // shows the server's Message and ends publishing.
                        if (Code == 1) {
                            mLogID = LogID;
                            upLoadPicture();
                        } else {
                            mProDialog.dismiss();
                            ToastUtil.showShort(mActivity, Message);
                        }
                    } catch (Exception e) {
                        mProDialog.dismiss();
                        ToastUtil.showShort(mActivity, "下载失败");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // This branch shows no message to the user; it only closes the progress dialog.
                mProDialog.dismiss();
            }
        };
        // The title is always the fixed string "title".
        LogAddUtil.post(SESSION_ID, PLAYER_ID, "title", mLogContent, "", mCreateLogTime, releaseHandler);
    }

    List<Bitmap> mListBitmap;
    List<Bitmap> mListImg;
    List<ImageView> mListLogImage;       //放置imageview

    /*显示已选图片*/
    public void setBitmap() {
        // Views and the list of image views are rebuilt from scratch each call, so a removed path
        // leaves no stale tile.
        mLlLogImages.removeAllViews();
        if (mListLogImage.size() > 0) {
            mListLogImage.clear();
        }

        if (BimpOne.drr.size() == 0) {

        } else {
            if (BimpOne.drr != null) {

                boolean flag = false;
                // Five square tiles share the screen width minus 128dp. For example, on a
                // 1080-pixel screen where 128dp is 384 pixels, each tile is (1080 - 384) / 5 = 139
                // pixels.
                int width = (GetScreenSizeUtils.getScreenWith(this) - DensityUtil.dip2px(this, 128)) / 5;
                int imageCount = BimpOne.drr.size();
                for (int i = 0; i < imageCount; i++) {
                    // Trims the list to five entries by repeatedly removing index 5. With seven
                    // paths, the loop removes at i = 5 and i = 6, leaving indices 0 to 4.
                    if (i > 4) {
                        BimpOne.drr.remove(5);
                        flag = true;
                    }
                }

                if (flag) {
                    ToastUtil.showShort(this, "图片不能超过5张！请删除无用的图片后再添加！");
                }

                try {
                    for (int i = 0; i < BimpOne.drr.size(); i++) {
                        String compressImage = BimpOne.drr.get(i);
                        // If one image fails to load, the IOException ends the loop, so later
                        // paths get no tile and no delete listener.
                        Bitmap bm = BimpOne.revitionImageSize(compressImage);
                        BitmapDrawable bd = new BitmapDrawable(bm);
                        ImageView imageview = new ImageView(this);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.width = width;
                        params.height = width;
                        params.setMargins(DensityUtil.dip2px(this, 10), 0, DensityUtil.dip2px(this, 10), 0);
                        imageview.setLayoutParams(params);
                        imageview.setImageDrawable(bd);

                        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        mLlLogImages.addView(imageview);
                        mListLogImage.add(imageview);
                    }
                } catch (IOException er) {
                    er.printStackTrace();
                }

                for (int i = 0; i < mListLogImage.size(); i++) {
                    // Each tile's list index is captured so the delete dialog removes the matching
                    // path in BimpOne.drr.
                    final int finalI = i;
                    mListLogImage.get(i).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LogEditorActivity.this);
                            builder.setMessage("确认删除此照片？");
                            builder.setTitle("提示");
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int arg1) {
                                    BimpOne.drr.remove(finalI);

                                    // Redrawing after removal renumbers the tiles, so each new
                                    // listener again captures an index that matches the shrunken
                                    // list.
                                    setBitmap();
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });

                            builder.create().show();
                            return false;
                        }
                    });
                }
            }
        }
    }

    //上传图片
    public void upLoadPicture() {

        JsonHttpResponseHandler uploadHandler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                LogUtil.d("LogEdit", "uploadHandler-response" + response + "releasestatusCode" + statusCode);
                // The dialog closes before the reply is parsed, so it is gone whether the upload
                // succeeds or fails.
                mProDialog.dismiss();
                try {
                    int Code = response.getInt("Code");
                    String Message = response.getString("Message");
                    // Only Code 1 closes the editor; any other code shows the server's Message and
                    // keeps the screen open so the user can retry.
                    if (Code == 1) {
                        finish();
                    } else {
                        ToastUtil.showShort(mActivity, Message);
                    }
                } catch (Exception e) {
                    ToastUtil.showShort(mActivity, "服务连接失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                LogUtil.d("LogEdit", "uploadHandler-responseString");
                mProDialog.dismiss();
                ToastUtil.showShort(mActivity, "上传图片失败");
            }
        };
        // The log id comes from the publish reply, so this call is only reached after release gets
        // Code 1.
        LogImageUploadUtil.post(SESSION_ID, PLAYER_ID, mLogID, uploadHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying the shared list here keeps these photos from reappearing in the next editor.
        if (BimpOne.drr.size() > 0) {
            BimpOne.drr.clear();
        }

    }

    /**
     * Bottom sheet offering camera, photo picker or cancel. It fills the screen, takes focus and
     * can be closed by touching outside. Each button also closes the sheet after starting its
     * action.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
            setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);
            bt1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // photo records the target path in the activity before the camera starts; the
                    // sheet is dismissed afterwards.
                    photo();
                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, TestPicOneActivity.class);
                    // Request code SELECT_PICTURE routes the picker's return to the redraw branch of
                    // onActivityResult.
                    startActivityForResult(intent, SELECT_PICTURE);
                    dismiss();
                }
            });
            bt3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
