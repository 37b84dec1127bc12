/*
 * Shows log entries, each with its text, the date and hour:minute split from CreateTime, and a
 * strip of up to five thumbnails. getView rebuilds the thumbnail strip on every bind from the
 * non-empty Img1 to Img5 fields. Each thumbnail is sized from the screen width, which is read once
 * in the constructor.
 */
package com.jalneria.mydaily.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.model.MyLogList;
import com.jalneria.mydaily.tool.DensityUtil;
import com.jalneria.mydaily.tool.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class LogRecordingAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    List<MyLogList> mMyLog ;
    private int mScreenWidth;
    /**
     * Scratch list refilled on each getView call and read only within it, so it carries nothing
     * from one row to the next.
     */
    private List<String> mImageSrc;
    GridViewAdapter mAdapter;
    public LogRecordingAdapter(Context context, List<MyLogList> data) {
        mContext = context;
        mMyLog = data;
        mLayoutInflater = LayoutInflater.from(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mScreenWidth = wm.getDefaultDisplay().getWidth(); //得到屏幕宽度
        mImageSrc =  new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mMyLog.size() > 0 ? mMyLog.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_log_record_layout, parent, false);
            mViewHolder.mLogContents = (TextView) convertView.findViewById(R.id.tv_log_contents);
            mViewHolder.mLogPicture = (LinearLayout) convertView.findViewById(R.id.ll_log_images);
            mViewHolder.mLogDate = (TextView) convertView.findViewById(R.id.tv_list_date);
            mViewHolder.mLogTimer = (TextView) convertView.findViewById(R.id.tv_list_current_timer);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        if (mMyLog != null && mMyLog.size() > 0){
            // CreateTime must hold a date and a time separated by a space, with the time as
            // hours:minutes:seconds; for example, a time part of "09:30:15" is shown as "09:30".
            // Without the space or colons the array indexing throws.
            String[] mDate = mMyLog.get(position).CreateTime.split(" ");
            final String[] timeTime = mDate[1].split(":");
            String mTime = timeTime[0]+":"+timeTime[1];
            String img1 = mMyLog.get(position).Img1;
            String img2 = mMyLog.get(position).Img2;
            String img3 = mMyLog.get(position).Img3;
            String img4 = mMyLog.get(position).Img4;
            String img5 = mMyLog.get(position).Img5;
            if (mImageSrc.size() > 0){
                mImageSrc.clear();
            }
            // Empty or null image fields are skipped, so a log with only Img1 and Img3 set shows
            // two thumbnails in that order.
            if (!TextUtils.isEmpty(img1))mImageSrc.add(img1);
            if (!TextUtils.isEmpty(img2))mImageSrc.add(img2);
            if (!TextUtils.isEmpty(img3))mImageSrc.add(img3);
            if (!TextUtils.isEmpty(img4))mImageSrc.add(img4);
            if (!TextUtils.isEmpty(img5))mImageSrc.add(img5);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Sets the side of a square thumbnail so that, with 5dp margins on each side, five
            // cells fill the screen width less 20dp. For example, if the screen is 1080 px and
            // dip2px gives 60 for 20dp and 30 for 10dp, the side is (1080 - 60) / 5 - 30 = 174.
            // Each cell is then 174 + 15 + 15 = 204, and five cells take 1020.
            lp.width = (mScreenWidth-DensityUtil.dip2px(mContext,20))/5- DensityUtil.dip2px(mContext,10);
            lp.height = (mScreenWidth-DensityUtil.dip2px(mContext,20))/5- DensityUtil.dip2px(mContext,10);
            lp.setMargins(DensityUtil.dip2px(mContext,5),0,DensityUtil.dip2px(mContext,5),0);//设置自定义内容布局的边距
            // Clearing first stops a recycled row from keeping the previous log's images.
            mViewHolder.mLogPicture.removeAllViews();
            for (int i=0;i<mImageSrc.size();i++){
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mViewHolder.mLogPicture.addView(imageView);
                ImageLoaderUtil.disPlayImage(mImageSrc.get(i),imageView);
            }
            mViewHolder.mLogContents.setText(mMyLog.get(position).Content);
            mViewHolder.mLogDate.setText(mDate[0]);
            mViewHolder.mLogTimer.setText(mTime);
        }

        return convertView;
    }

    public class ViewHolder {
        private TextView mLogContents;
        private LinearLayout mLogPicture;
        private TextView mLogDate;
        private TextView mLogTimer;
    }
}
