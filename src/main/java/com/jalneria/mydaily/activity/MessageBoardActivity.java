/*
 * Shows a paged list of message-board notices with pull-to-refresh in both directions. onCreate
 * reads the session and player IDs from LoginUtil, sets up the swipe layout and its ClearMessage
 * handler, and requests the first page through getData. Each response's "Notice_MessList" array is
 * parsed and appended to mMessageBoardList. The outcome is posted as REFRESH_COMPLETE or
 * REFRESH_COMPLETE_FAILED to ClearMessage, which creates the adapter on the first success,
 * refreshes the list and stops the spinner. mMessageBoardList and currentRequestNum are the paging
 * state shared by getData and the response callbacks.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.adapter.MessageBoardAdapter;
import com.jalneria.mydaily.model.MessageBoardList;
import com.jalneria.mydaily.tool.ServerAPIUtil.MessageBoardUtil;
import com.jalneria.mydaily.tool.Util.GsonUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class MessageBoardActivity extends BaseActivity {


    /**
     * Message codes sent from the HTTP callbacks to ClearMessage; only the fact that they differ
     * matters.
     */
    private static final int REFRESH_COMPLETE = 0X110;
    private static final int REFRESH_COMPLETE_FAILED = 0X111;
    /**
     * Passed as the type argument on every MessageBoardUtil.post call.
     */
    private static final int MESSAGE_TYPE = 0;
    @BindView(R.id.lv_message_board)
    ListView mMessageBoardListView;
    @BindView(R.id.srlyt_message_board)
    SwipyRefreshLayout mSwipeLayout;
    List<MessageBoardList> mMessageBoardList;
    MessageBoardAdapter mMessageBoardAdapter;
    /**
     * Lets the callbacks and ClearMessage check that the activity is still reachable before
     * touching it.
     */
    WeakReference<MessageBoardActivity> mWeak;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    Activity mActivity;
    private String mPlayerID;
    private String mSessionID;
    /**
     * Page number of the next request, starting at 1. getData(true) resets it, and each non-null
     * parsed page advances it, so a pull-up after two loaded pages asks for page 3.
     */
    private int currentRequestNum = 1;
    Handler clearMessage;

    @OnClick(R.id.iv_tab_title_back)
    public void backIndex() {
        finish();
    }

    public MessageBoardActivity() {
        this.mMessageBoardList = new ArrayList<>();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_board);
        mActivity=this;
        ButterKnife.bind(this);
        mWeak=new WeakReference<>(this);
        LoginUtil loginUtil = new LoginUtil(this);
        mPlayerID = loginUtil.getPlayerID();
        mSessionID = loginUtil.getSessionID();
        initSwipeRefreshLayout();
        mTvTitle.setText(getResources().getString(R.string.my_message_board_activity));
        getData(true);


    }

    private void initSwipeRefreshLayout() {
        mSwipeLayout.setColorScheme(R.color.pink_light,
                R.color.background_red_pressed,
                R.color.background_red,
                R.color.background_color);
        mSwipeLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pulling from the top reloads from page 1; pulling from the bottom requests the
                // next page and appends it.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    getData(true);
                } else {
                    getData(false);
                }

            }
        });
        // Created here, before onCreate's first getData, because the response callbacks send their
        // results to it.
        clearMessage = new ClearMessage();
    }

    /**
     * With isLoad true, the list is emptied and paging restarts at 1 before the request. With
     * false, the response is appended to what is already shown.
     */
    private void getData(boolean isLoad){
        if(isLoad&&mMessageBoardList!=null){
            mMessageBoardList.clear();
            currentRequestNum=1;
            // The adapter is notified at once so the list stops showing the cleared rows while the
            // request is in flight.
            if(mMessageBoardAdapter!=null)mMessageBoardAdapter.notifyDataSetChanged();
        }
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // A failure still has to stop the refresh spinner, which ClearMessage does.
                clearMessage.sendEmptyMessage(REFRESH_COMPLETE_FAILED);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if(mWeak.get()!=null){
                    try {
                        JSONArray ja=response.getJSONArray("Notice_MessList");
                        List<MessageBoardList> messageBoardList=(List<MessageBoardList>) GsonUtil.fromJson(ja.toString(),new TypeToken<List<MessageBoardList>>(){}.getType());
                        // A null parse result leaves both the list and the page counter unchanged,
                        // but REFRESH_COMPLETE is still sent.
                        if (messageBoardList != null) {
                            mMessageBoardList.addAll(messageBoardList);
                            currentRequestNum++;
                        }
                        clearMessage.sendEmptyMessage(REFRESH_COMPLETE);

                    } catch (Exception e) {
                        //获取失败 清除刷新动画
                        clearMessage.sendEmptyMessage(REFRESH_COMPLETE_FAILED);
                    }
                }

            }
        };
        // Asks for 20 items of page currentRequestNum.
        MessageBoardUtil.post(mSessionID,mPlayerID,20,currentRequestNum, MESSAGE_TYPE,handler);
    }
    class ClearMessage extends Handler{
        @Override
        public void handleMessage(Message msg) {
            if (mWeak.get()==null)return;
            switch (msg.what){
                case REFRESH_COMPLETE:
                    // The adapter wraps mMessageBoardList itself, so later clear and addAll calls
                    // show up after notifyDataSetChanged.
                    if(mMessageBoardAdapter==null){

                        LogUtil.d("MessageBoardActivity","mMessageBoardList"+mMessageBoardList);


                        mMessageBoardAdapter=new MessageBoardAdapter(mActivity,mMessageBoardList);
                        mMessageBoardListView.setAdapter(mMessageBoardAdapter);
                    }
                    mMessageBoardAdapter.notifyDataSetChanged();
                    mWeak.get().mSwipeLayout.setRefreshing(false);
                    break;
                case REFRESH_COMPLETE_FAILED:
                    mWeak.get().mSwipeLayout.setRefreshing(false);
                    break;
            }

        }
    }
}
