/*
 * Shows one user's sign-in records as rows of item_my_sign_layout: the record date as month-day,
 * the start and end work times, and a total column. getView inflates a new row and caches its
 * TextViews in a ViewHolder tag, or reuses a recycled row and its tag. The text in each column
 * depends on which of StartWorkTime, EndWorkTime and OutWorkTime are empty. A duration from
 * TimeCompare.timeDifference is shown only when both the start and end times are present. Rows
 * alternate between white and gray backgrounds by position.
 */
package com.jalneria.mydaily.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.model.MySignList;
import com.jalneria.mydaily.tool.TimeCompare;

import java.util.List;

/**
 * 我的签到
 */
public class MySignAdapter extends BaseAdapter {
    List<MySignList> mMySignList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

//   正常   迟到   早退  旷工
    private final static int PUNCTUAL = 1, LATE = 2 ,LEAVE = 3,ABSENTEEISM = 4;

    public MySignAdapter(Context context, List<MySignList> data) {
        mContext = context;
        mMySignList = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Caches the row's TextViews so that findViewById runs only when a row is first inflated.
     */
    public class ViewHolder {
        private TextView mMySignDate;
        private TextView mGoToWorkTime;
        private TextView mAfterWorkTime;
        private TextView mWorkAllTime;
    }

    @Override
    public int getCount() {
        int size = 0;
        if (mMySignList.size() > 0) {
            size = mMySignList.size();
        }
        return size;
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
        View view;
        ViewHolder vh = new ViewHolder();
        if (convertView == null) {
            view = mLayoutInflater.inflate(R.layout.item_my_sign_layout, parent, false);

            vh.mMySignDate = (TextView) view.findViewById(R.id.tv_item_my_sign_date);
            vh.mGoToWorkTime = (TextView) view.findViewById(R.id.tv_item_go_to_work_time);
            vh.mAfterWorkTime = (TextView) view.findViewById(R.id.tv_item_after_work_time);
            vh.mWorkAllTime = (TextView) view.findViewById(R.id.tv_item_work_all_time_time);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }

        if (mMySignList != null && mMySignList.size() > 0) {
            // The date part of RecordTime is split on hyphens, and only the second and third
            // pieces are kept, so a year-month-day date is shown as month-day.
            String[] mRecordDate = mMySignList.get(position).RecordTime.split(" ");
            String[] mRecordDateList = mRecordDate[0].split("-");
            String mDate = mRecordDateList[1] + "-" + mRecordDateList[2];
            vh.mMySignDate.setText(mDate);
            if(!TextUtils.isEmpty(mMySignList.get(position).StartWorkTime)){
                // Only the piece after the space is shown, so seconds stay: a time part of
                // 08:30:00 is shown as 08:30:00.
                String mStartTime = mMySignList.get(position).StartWorkTime.split(" ")[1];
                vh.mGoToWorkTime.setText(mStartTime);
                if(!TextUtils.isEmpty(mMySignList.get(position).EndWorkTime) ){
                    String mEndTime = mMySignList.get(position).EndWorkTime.split(" ")[1];
                    // Only the time-of-day parts are passed, and the result is shown with an h
                    // suffix appended.
                    String allTime = TimeCompare.timeDifference(mStartTime, mEndTime);
                    vh.mAfterWorkTime.setText(mEndTime);
                    vh.mWorkAllTime.setText(allTime + "h");
                }else {
                    vh.mAfterWorkTime.setText("未签到");
                    vh.mWorkAllTime.setText("未知");
                }
            }else {
                // With no start time, an end time is still shown but the total stays unknown. If
                // neither time is present, the total shows leave when OutWorkTime is set and
                // skipped work otherwise.
                vh.mGoToWorkTime.setText("未签到");
                if(!TextUtils.isEmpty(mMySignList.get(position).EndWorkTime) ){
                    String mEndTime = mMySignList.get(position).EndWorkTime.split(" ")[1];
                    vh.mAfterWorkTime.setText(mEndTime);
                    vh.mWorkAllTime.setText("未知");
                }else {
                    vh.mAfterWorkTime.setText("未签到");
                    if(!TextUtils.isEmpty(mMySignList.get(position).OutWorkTime)){
                        vh.mWorkAllTime.setText("请假了");
                    }else {
                        vh.mWorkAllTime.setText("翘班了");
                    }
                }

            }
            // This check runs after every branch above, so a non-empty OutWorkTime replaces the
            // total column's text even when both times produced a duration.
            if(!TextUtils.isEmpty(mMySignList.get(position).OutWorkTime)) {
                vh.mWorkAllTime.setText("请假了");
            }

            // Both parities set a background because a recycled row keeps the one from its
            // previous position; even positions are white and odd ones are gray.
            if (position % 2 == 0) {
                view.setBackgroundColor(Color.WHITE);
            } else {
                view.setBackgroundResource(R.color.item_background_gray);
            }
        }
        return view;
    }

}
