/*
 * Shows employees as rows with a single-choice selector for picking a new administrator, and
 * reports the pick through a callback. getView binds each row and attaches a click listener that
 * captures the row's position and its select button. Clicks then update the shared mMap and
 * mBeforePosition, which keeps one non-admin row highlighted, and pass the chosen employee's ID to
 * the callback. Rows whose IsAdmin is 1 show the admin label instead of the button and ignore
 * clicks.
 */
package com.jalneria.mydaily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.model.EmployeeList;
import com.jalneria.mydaily.tool.Util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAdminAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private String mEmployeeID;
    private int mSelectEmployee = -1;
    /**
     * Receives the chosen EmployeeID as a string. If it is null, a selection only changes the
     * highlight.
     */
    AddAdminAdpterCallBack mCallBack;
    Button mBeforeBtn;
    /**
     * Position of the row picked last, or -1 before any pick. The click listener uses it to find
     * and clear the previous highlight.
     */
    int mBeforePosition = -1;
    List<EmployeeList> mEmployeeList ;
    public AddAdminAdapter(Context context, List<EmployeeList> data, AddAdminAdpterCallBack CallBack) {
        super();
        mEmployeeList = data;
        this.mLayoutInflater = LayoutInflater.from(context);
        mCallBack = CallBack;
    }

    @Override
    public int getCount() {
        return mEmployeeList.size()>0?mEmployeeList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * Maps the selected position to the button it was drawn with. getView reads it so that a
     * recycled row shows the highlight only at the selected position, and a click removes the old
     * entry before adding the new one.
     */
    Map<Integer, Button> mMap = new HashMap<>();
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // The row is inflated without a parent, so its root layout params from XML are not
            // resolved against the list.
            convertView = mLayoutInflater.inflate(R.layout.item_add_admin, null);
            mViewHolder.mItem = (LinearLayout)convertView.findViewById(R.id.llyt_item_add_admin);
            mViewHolder.mAddAdminName = (TextView) convertView.findViewById(R.id.tv_add_admin_name);
            mViewHolder.mAddAdministrator = (TextView) convertView.findViewById(R.id.tv_add_admin_administrator);
            mViewHolder.mAddAdminSelect = (Button) convertView.findViewById(R.id.btn_add_admin_selcet);

            convertView.setTag(mViewHolder);
        } else{
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        if (mEmployeeList != null && mEmployeeList.size() > 0) {
            mViewHolder.mAddAdminName.setText(mEmployeeList.get(position).EmployeeName);
            // IsAdmin 1 marks an existing administrator: the label replaces the select button, so
            // that row cannot be chosen.
            if (mEmployeeList.get(position).IsAdmin == 1) {
                mViewHolder.mAddAdministrator.setVisibility(View.VISIBLE);
                mViewHolder.mAddAdminSelect.setVisibility(View.GONE);
            } else {
                mViewHolder.mAddAdministrator.setVisibility(View.GONE);
                mViewHolder.mAddAdminSelect.setVisibility(View.VISIBLE);
            }
            if (mMap.containsKey(position)) {
                mViewHolder.mAddAdminSelect.setBackgroundResource(R.mipmap.sl_admin_options_p);
            } else {
                mViewHolder.mAddAdminSelect.setBackgroundResource(R.mipmap.sl_admin_options);
            }
            // A new listener is attached on every bind because the captured position and button
            // change when a row is recycled.
            mViewHolder.mItem.setOnClickListener(new myItemClick(position,mViewHolder.mAddAdminSelect));

        }

        return convertView;
    }

    public class ViewHolder{
        private LinearLayout mItem;
        private TextView mAddAdminName;
        private TextView mAddAdministrator;
        private Button mAddAdminSelect;
    }

    private class myItemClick implements View.OnClickListener{
        private int pos;
        private Button mBtnSelect;

        public myItemClick(int position,Button mAddAdminSelect) {
            pos = position;
            mBtnSelect = mAddAdminSelect;
        }

        @Override
        public void onClick(View v) {
            LogUtil.d("AddAdminAdapter", "pos=" + pos);
            // Clicks on existing administrators do nothing.
            if (mEmployeeList.get(pos).IsAdmin != 1) {
                // The old row's button is cleared first: a recycled row may hand this same button
                // to the new selection.
                if (mBeforePosition != -1 && mBeforePosition != pos) {
                    mMap.get(mBeforePosition).setBackgroundResource(R.mipmap.sl_admin_options);
                    mMap.remove(mBeforePosition);
                    LogUtil.d("AddAdminAdapter","mBeforeBtn!=null"+"pos="+mBeforePosition);
                }
                mBtnSelect.setBackgroundResource(R.mipmap.sl_admin_options_p);
                mMap.put(pos, mBtnSelect);
                mBeforePosition = pos;
                if (mCallBack != null) {
                    // mBeforePosition equals pos at this point, so the ID sent belongs to the
                    // clicked employee; for example, clicking a row whose EmployeeID is 42 sends
                    // "42".
                    mCallBack.getEmployeeID(String.valueOf(mEmployeeList.get(mBeforePosition).EmployeeID));
                }
            }
        }
    }

    public interface AddAdminAdpterCallBack{
        void getEmployeeID(String EmployeeID);

    }
}
