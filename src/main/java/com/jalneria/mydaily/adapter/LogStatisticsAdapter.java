/*
 * Lists log entries for a statistics view, each with the author's name and post, the text, the
 * date and hour:minute from CreateTime, and up to five thumbnails. getView fills the texts, then
 * rebuilds the image strip from the non-empty Img1 to Img5 fields, sizing each image from the
 * screen width read in the constructor. getItem returns the MyLogList at the position, and
 * getItemId returns the position itself.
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
import com.jalneria.mydaily.tool.Util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LogStatisticsAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    List<MyLogList> mLogStatisticsList ;
    /**
     * Per-call scratch list: cleared and refilled from the current row's image fields, and read
     * only before getView returns.
     */
    private List<String> mImageSrc;
    private int mScreenWidth;
    public LogStatisticsAdapter(Context context, List<MyLogList> data) {
        mContext = context;
        mLogStatisticsList = data;
        mLayoutInflater = LayoutInflater.from(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The width is read once here, so thumbnails keep this size even if the display width
        // changes later.
        mScreenWidth = wm.getDefaultDisplay().getWidth(); //得到屏幕宽度
        mImageSrc = new ArrayList<>();
    }

    @Override
    public int getCount() {
         // The count is logged each time the list asks for it.
         int size =  mLogStatisticsList.size()>0?mLogStatisticsList.size():0;
        LogUtil.d("LogStatisticsAdapter", "getCount" + "=" + size);
        return size;
    }

    @Override
    public Object getItem(int position) {
        return mLogStatisticsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_log_statistics_layout, parent, false);
            mViewHolder.mLogStatisticsName = (TextView) convertView.findViewById(R.id.tv_log_statistics_name);
            mViewHolder.mLogStatisticsPosition = (TextView) convertView.findViewById(R.id.tv_log_statistics_position);
            mViewHolder.mLogStatisticsContents = (TextView) convertView.findViewById(R.id.tv_log_statistics_contents);
            mViewHolder.mLlLogStatistics = (LinearLayout) convertView.findViewById(R.id.ll_log_statistics);
            mViewHolder.mLogStatisticsTimer = (TextView) convertView.findViewById(R.id.tv_statistics_list_current_timer);
            mViewHolder.mLogStatisticsDate = (TextView) convertView.findViewById(R.id.tv_statistics_list_date);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        if (mLogStatisticsList != null && mLogStatisticsList.size() > 0) {
            // CreateTime is split at spaces: index 0 is shown as the date, and index 1 is split at
            // colons for the time, so "14:05:59" shows "14:05". Both separators must be present or
            // the indexing throws.
            String[] mDate = mLogStatisticsList.get(position).CreateTime.split(" ");
            final String[] timeTime = mDate[1].split(":");
            String mTime = timeTime[0]+":"+timeTime[1];
            mViewHolder.mLogStatisticsName.setText(mLogStatisticsList.get(position).LogPlayer_Name);
            mViewHolder.mLogStatisticsPosition.setText(mLogStatisticsList.get(position).LogPlayer_PostName);
            mViewHolder.mLogStatisticsContents.setText(mLogStatisticsList.get(position).Content);
            mViewHolder.mLogStatisticsDate.setText(mDate[0]);
            mViewHolder.mLogStatisticsTimer.setText(mTime);
            String img1 = mLogStatisticsList.get(position).Img1;
            String img2 = mLogStatisticsList.get(position).Img2;
            String img3 = mLogStatisticsList.get(position).Img3;
            String img4 = mLogStatisticsList.get(position).Img4;
            String img5 = mLogStatisticsList.get(position).Img5;
            if (mImageSrc.size() > 0){
                mImageSrc.clear();
            }
            // Only non-empty image fields become thumbnails, in field order, so a log with only
            // Img2 and Img5 set shows two images.
            if (!TextUtils.isEmpty(img1))mImageSrc.add(img1);
            if (!TextUtils.isEmpty(img2))mImageSrc.add(img2);
            if (!TextUtils.isEmpty(img3))mImageSrc.add(img3);
            if (!TextUtils.isEmpty(img4))mImageSrc.add(img4);
            if (!TextUtils.isEmpty(img5))mImageSrc.add(img5);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Width and height are equal. The screen width less 20dp is split into five cells, and
            // 10dp is taken off each cell for the 5dp side margins. For example, at 720 px with
            // dip2px giving 40 for 20dp and 20 for 10dp, the side is (720 - 40) / 5 - 20 = 116,
            // and five cells use 680 px.
            lp.width = (mScreenWidth-DensityUtil.dip2px(mContext,20))/5- DensityUtil.dip2px(mContext,10);
            lp.height = (mScreenWidth-DensityUtil.dip2px(mContext,20))/5- DensityUtil.dip2px(mContext,10);
            lp.setMargins(DensityUtil.dip2px(mContext,5),0,DensityUtil.dip2px(mContext,5),0);//设置自定义内容布局的边距
            // Recycled rows still hold the previous entry's images, so the strip is emptied before
            // new views are added.
            mViewHolder.mLlLogStatistics.removeAllViews();
            for (int i=0;i<mImageSrc.size();i++){
                // New ImageViews are created on every bind, and each image path is handed to
                // ImageLoaderUtil together with its view.
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mViewHolder.mLlLogStatistics.addView(imageView);
                ImageLoaderUtil.disPlayImage(mImageSrc.get(i),imageView);
            }
        }
            return convertView;
    }

    public class ViewHolder {
        private TextView mLogStatisticsName;
        private TextView mLogStatisticsPosition;
        private TextView mLogStatisticsContents;
        private LinearLayout mLlLogStatistics;
        private TextView mLogStatisticsTimer;
        private TextView mLogStatisticsDate;
    }
}
