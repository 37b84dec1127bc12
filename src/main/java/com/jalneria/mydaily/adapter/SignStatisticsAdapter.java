/*
 * Lists sign-in records for several people as rows of item_sign_statistics: the record date as
 * month-day, the person's name, the start and end work times, and a total column. getView inflates
 * a new row and caches its five TextViews in a ViewHolder tag, or reuses a recycled row and its
 * tag. Which texts appear depends on which of StartWorkTime, EndWorkTime and OutWorkTime are
 * empty. A duration from TimeCompare.timeDifference is shown only when both times are present. The
 * backgrounds alternate by position, as in MySignAdapter.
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
 * 签到统计
 */
public class SignStatisticsAdapter extends BaseAdapter {
    List<MySignList> mSignStatisticsList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public SignStatisticsAdapter(Context context, List<MySignList> data) {
        mContext = context;
        mSignStatisticsList = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Caches the five TextViews of a row so that findViewById runs only when the row is first
     * inflated.
     */
    public class ViewHolder {
        private TextView mSignStatisticsDate;
        private TextView mSignStatisticsName;
        private TextView mSignStatisticsShangBanTime;
        private TextView mSignStatisticsXiaBanTime;
        private TextView mSignStatisticsAllWorkTime;
    }

    @Override
    public int getCount() {
        // An empty list gives 0, so the count always equals the list's size.
        int size = 0;
        if (mSignStatisticsList.size() > 0) {
            size = mSignStatisticsList.size();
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
            view = mLayoutInflater.inflate(R.layout.item_sign_statistics, parent, false);

            vh.mSignStatisticsDate = (TextView) view.findViewById(R.id.tv_item_sign_statistics_date);
            vh.mSignStatisticsName = (TextView) view.findViewById(R.id.tv_item_sign_statistics_name);
            vh.mSignStatisticsShangBanTime = (TextView) view.findViewById(R.id.tv_item_sign_statistics_shangban_time);
            vh.mSignStatisticsXiaBanTime = (TextView) view.findViewById(R.id.tv_item_sign_statistics_xiaban_time);
            vh.mSignStatisticsAllWorkTime = (TextView) view.findViewById(R.id.tv_item_sign_statistics_work_time);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }

        if (mSignStatisticsList != null && mSignStatisticsList.size() > 0) {
            // Only the second and third hyphen-separated pieces of the date part are kept, so a
            // year-month-day date is shown as month-day.
            String[] mRecordDate = mSignStatisticsList.get(position).RecordTime.split(" ");
            String[] mRecordDateList = mRecordDate[0].split("-");
            String mDate = mRecordDateList[1] + "-" + mRecordDateList[2];
            vh.mSignStatisticsDate.setText(mDate);
            // Player_Name is the only field here that MySignAdapter does not display.
            vh.mSignStatisticsName.setText(mSignStatisticsList.get(position).Player_Name);
            if (!TextUtils.isEmpty(mSignStatisticsList.get(position).StartWorkTime)) {

                // The piece after the space is shown whole, so seconds are kept, for example
                // 08:30:00.
                String mStartTime = mSignStatisticsList.get(position).StartWorkTime.split(" ")[1];
                vh.mSignStatisticsShangBanTime.setText(mStartTime);
                if (!TextUtils.isEmpty(mSignStatisticsList.get(position).EndWorkTime)) {
                    String mEndTime = mSignStatisticsList.get(position).EndWorkTime.split(" ")[1];
                    // The result is shown as returned, without the h suffix that MySignAdapter
                    // appends.
                    String allTime = TimeCompare.timeDifference(mStartTime, mEndTime);
                    vh.mSignStatisticsXiaBanTime.setText(mEndTime);
                    vh.mSignStatisticsAllWorkTime.setText(allTime);
                } else {
                    vh.mSignStatisticsXiaBanTime.setText("未签到");
                    vh.mSignStatisticsAllWorkTime.setText("未知");
                }
            } else {
                // Without a start time, no duration can be computed, so the total stays unknown
                // even when an end time is shown.
                vh.mSignStatisticsShangBanTime.setText("未签到");
                if (!TextUtils.isEmpty(mSignStatisticsList.get(position).EndWorkTime)) {
                    String mEndTime = mSignStatisticsList.get(position).EndWorkTime.split(" ")[1];
                    vh.mSignStatisticsXiaBanTime.setText(mEndTime);
                    vh.mSignStatisticsAllWorkTime.setText("未知");
                } else {
                    vh.mSignStatisticsXiaBanTime.setText("未签到");
                    // OutWorkTime is checked only here, when both times are empty. There is no
                    // later override, so a record with a start or end time never shows the leave
                    // label.
                    if (!TextUtils.isEmpty(mSignStatisticsList.get(position).OutWorkTime)) {
                        vh.mSignStatisticsAllWorkTime.setText("请假了");
                    } else {
                        vh.mSignStatisticsAllWorkTime.setText("翘班了");
                    }
                }

            }

            // Both parities set a background because a recycled row keeps its old one; even
            // positions are white and odd ones are gray.
            if (position % 2 == 0) {
                view.setBackgroundColor(Color.WHITE);
            } else {
                view.setBackgroundResource(R.color.item_background_gray);
            }
        }
        return view;
    }

}
