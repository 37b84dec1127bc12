/*
 * Lists join requests with an avatar, name, industry and an agree button, and lets a leftward
 * swipe on a row reveal a delete button in place of the avatar. getView binds the data and
 * installs three listeners on each row. The delete and agree buttons forward the request's
 * RequestID to the OnMoveTouchListener set through setOnMoveTouchListener, and removeListener
 * detaches it so later clicks are dropped. The touch listeners of all rows share the down and move
 * coordinates, the mIsShowDel flag and the two mSelect lists.
 */
package com.jalneria.mydaily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.model.ApplyListModel;
import com.jalneria.mydaily.tool.ImageLoaderUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplyListAdapter extends BaseAdapter {
    private List<ApplyListModel.ReuestListBean> mRequestList = new ArrayList<>();
    /**
     * Holds the button revealed by a swipe, and the parallel list below holds the avatar it
     * replaced. The next touch-down reads index 0 of both to restore that row.
     */
    private List<Button> mSelectDelButton = new ArrayList<>();
    private List<ImageView> mSelectUserImage = new ArrayList<>();
    private Context mCtx;
    private OnMoveTouchListener mOnMoveTouchListener;
    private LayoutInflater mLayoutInflater;
    private float mDownX;
    private float mDownY;
    private float mUpX;
    private float mUpY;
    /**
     * Vertical limit for a swipe, replaced on each touch-down by the touched row's measured
     * height; the 80 only applies before the first touch.
     */
    private int mItemHeight = 80;
    /**
     * Minimum leftward travel, in the event's x units, that counts as a swipe.
     */
    private final float X_MIN_MOVE = 20;
    /**
     * Set once a swipe has revealed the delete button in the current gesture, so later move events
     * don't add the same row again.
     */
    private boolean mIsShowDel = false;

    public ApplyListAdapter(Context context, List<ApplyListModel.ReuestListBean> RequestList) {
        mCtx = context;
        mLayoutInflater = LayoutInflater.from(context);
        mRequestList = RequestList;
    }

    @Override
    public int getCount() {
        return (mRequestList != null && mRequestList.size() > 0) ? mRequestList.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_apply_list, parent, false);
            viewHolder.mIvUserImage = (ImageView) convertView.findViewById(R.id.iv_user_image);
            viewHolder.mTvUserName = (TextView) convertView.findViewById(R.id.tv_user_name);
            viewHolder.mTvUserPosition = (TextView) convertView.findViewById(R.id.tv_user_position);
            viewHolder.mBtnAgreed = (Button) convertView.findViewById(R.id.btn_agree);
            viewHolder.mBtnDel = (Button) convertView.findViewById(R.id.btn_del_apply);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (mRequestList != null && mRequestList.size() > 0) {
            ImageLoaderUtil.disPlayImage(mRequestList.get(position).Player_Img1, viewHolder.mIvUserImage);
            viewHolder.mTvUserName.setText(mRequestList.get(position).Player_Name);
            viewHolder.mTvUserPosition.setText(mRequestList.get(position).Industry_Name);
            // Status "REQ" draws the active agree button and "AGR" the finished state. Any other
            // status leaves the button as the recycled view last showed it.
            if ("REQ".equals(mRequestList.get(position).RequestStatus)) {
                viewHolder.mBtnAgreed.setBackgroundResource(R.drawable.btn_apply_list_agreed);
                viewHolder.mBtnAgreed.setText("同意");
                viewHolder.mBtnAgreed.setTextColor(mCtx.getResources().getColor(R.color.text_color_background));
            } else if ("AGR".equals(mRequestList.get(position).RequestStatus)) {
                viewHolder.mBtnAgreed.setBackgroundResource(R.drawable.btn_apply_list_agreed_result);
                viewHolder.mBtnAgreed.setText("已同意");
                viewHolder.mBtnAgreed.setTextColor(mCtx.getResources().getColor(R.color.text_color_important));
            }
        }
        // Listeners are reattached on every bind so they use this call's position, not the one a
        // recycled view was first built for.
        viewHolder.mBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMoveTouchListener != null) {
                    mOnMoveTouchListener.delItem(mRequestList.get(position).RequestID);
                }
            }
        });
        viewHolder.mBtnAgreed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMoveTouchListener != null) {
                    // Agreeing is forwarded only while the request is still pending; tapping an
                    // already agreed button does nothing.
                    if ("REQ".equals(mRequestList.get(position).RequestStatus)) {
                        mOnMoveTouchListener.clickAgree(mRequestList.get(position).RequestID);
                    }
                }
            }
        });

        convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new gesture starts here: the flag is cleared so this gesture can
                        // reveal a button, and the row height becomes the vertical tolerance.
                        mIsShowDel = false;
                        mDownX = event.getX();
                        mDownY = event.getY();
                        mItemHeight = v.getHeight();
                        // Only a button that is still visible is restored, and only then are the
                        // lists emptied.
                        if (mSelectDelButton.size() > 0 && mSelectDelButton.get(0).getVisibility() == View.VISIBLE) {
                            mSelectDelButton.get(0).setVisibility(View.GONE);
                            mSelectUserImage.get(0).setVisibility(View.VISIBLE);
                            mSelectDelButton.clear();
                            mSelectUserImage.clear();
                        }
                        LogUtil.d("kxy", "ApplyAdapter - mDownX:" + mDownX + "mDownY:" + mDownY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mUpX = event.getX();
                        mUpY = event.getY();
                        LogUtil.d("kxy", "ApplyAdapter - Math.abs(mDownY - mUpY):" + Math.abs(mDownY - mUpY) + "  mItemHeight:" + mItemHeight);
                        // A swipe counts only while the finger stays within one row height
                        // vertically. For example, with a 240 px row, moving 300 px down rules it
                        // out, while a move from x 300 to x 270 with small vertical drift passes
                        // the 20 check below and reveals the button.
                        if (!(Math.abs(mDownY - mUpY) > mItemHeight)) {
                            if (!mIsShowDel) {
                                LogUtil.d("kxy", "ApplyAdapter - mUpX:" + mUpX + "  mDownX:" + mDownX + "  mDownY" + mDownY + "  mUpY:" + mUpY);
                                if (mDownX - mUpX > X_MIN_MOVE) {
                                    mIsShowDel = true;
                                    mSelectDelButton.add(viewHolder.mBtnDel);
                                    mSelectUserImage.add(viewHolder.mIvUserImage);
                                    viewHolder.mBtnDel.setVisibility(View.VISIBLE);
                                    viewHolder.mIvUserImage.setVisibility(View.GONE);
                                }
                            }
                        }
                        LogUtil.d("kxy", "ApplyAdapter - mIsShowDel:" + mIsShowDel);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }
                // Returning true consumes the down event, which keeps the move events of this
                // gesture coming to this listener.
                return true;
            }
        });
        return convertView;
    }

    public void setOnMoveTouchListener(ApplyListAdapter.OnMoveTouchListener onMoveTouchListener) {
        mOnMoveTouchListener = onMoveTouchListener;
    }

    public void removeListener() {
        mOnMoveTouchListener = null;
    }

    private class ViewHolder {
        Button mBtnDel;
        Button mBtnAgreed;
        ImageView mIvUserImage;
        TextView mTvUserName;
        TextView mTvUserPosition;
    }

    /**
     * Implemented by the screen hosting the list; both methods receive the RequestID of the row
     * whose button was tapped.
     */
    public interface OnMoveTouchListener {
        void delItem(int requestID);

        void clickAgree(int requestID);
    }
}
