/*
 * Binds message board entries to rows of item_message_board for a list view. getCount gives the
 * row total, and getView fills one row per position. getView inflates a new row and caches its
 * four TextViews in a ViewHolder stored as the view's tag, or reuses a recycled row along with its
 * tag. Each entry's CreateTime becomes a date and an hours:minutes time, and its Type picks one of
 * two labels.
 */
package com.jalneria.mydaily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.model.MessageBoardList;
import com.jalneria.mydaily.tool.Util.LogUtil;

import java.util.List;

/**
 * 留言板适配器
 */
public class MessageBoardAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    List<MessageBoardList> mMessageBoardList;

    public MessageBoardAdapter(Context context, List<MessageBoardList> data) {
        mMessageBoardList = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Caches the row's TextViews so that findViewById runs only when a row is first inflated, not
     * on every bind.
     */
    public class ViewHolder {
        private TextView mMessageContent;
        private TextView mMessageType;
        private TextView mMessageDate;
        private TextView mMessageTime;
    }

    @Override
    public int getCount() {
        int size = 0;
        // An empty list gives 0, which is its size anyway, so the count always equals the list's
        // size.
        if (mMessageBoardList.size() > 0) {
            size = mMessageBoardList.size();
        }
        LogUtil.d("MessageBoardr", "MessageBoardAdapter.size=" + size);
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
            view = mLayoutInflater.inflate(R.layout.item_message_board, parent, false);
            vh.mMessageContent = (TextView) view.findViewById(R.id.tv_message_board_contents);
            vh.mMessageType = (TextView) view.findViewById(R.id.tv_message_board_borad);
            vh.mMessageDate = (TextView) view.findViewById(R.id.tv_message_board_date);
            vh.mMessageTime = (TextView) view.findViewById(R.id.tv_message_board_current_timer);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }

        if (mMessageBoardList != null && mMessageBoardList.size() > 0) {
            // CreateTime is split on the first space into a date part and a time part; the date
            // part is shown unchanged.
            String mDate[] = mMessageBoardList.get(position).CreateTime.split(" ");
            String date = mDate[0];
            // The seconds are dropped: a time part of 14:25:30 splits into 14, 25 and 30 and is
            // shown as 14:25.
            String mTime[] = mDate[1].split(":");
            String time = mTime[0] + ":" + mTime[1];
            String type;
            // Only Type 1 gets the system announcement label; any other value, including 0, gets
            // the company announcement label.
            if (mMessageBoardList.get(position).Type == 1) {
                type = "系统公告";
            } else {
                type = "公司公告";
            }
            // All four views are set on every bind, so a recycled row never keeps text from the
            // entry it showed before.
            vh.mMessageContent.setText(mMessageBoardList.get(position).Content);
            vh.mMessageType.setText(type);
            vh.mMessageDate.setText(date);
            vh.mMessageTime.setText(time);
        }
        return view;
    }

}
