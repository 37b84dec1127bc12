/*
 * Shows a paged list of log entries loaded from the server. Pulling down from the top reloads from
 * page one, and swiping from the bottom loads the next page. getData posts a request for
 * currentRequestNum with page size 10. Its async handler appends the parsed entries to mMyLog,
 * advances the page, and messages ClearMessage. ClearMessage then attaches or refreshes the
 * adapter and stops the spinner. onCreateView must run first, because it reads the login ids and
 * creates clearMessage, which every response path uses. onResume reloads from page one each time.
 */
package com.jalneria.mydaily.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.activity.LogEditorActivity;
import com.jalneria.mydaily.activity.MyLogActivity;
import com.jalneria.mydaily.adapter.LogRecordingAdapter;
import com.jalneria.mydaily.model.MyLogList;
import com.jalneria.mydaily.tool.ServerAPIUtil.LogStatisticsTodayUtil;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志页面 Fragment
 */
public class IndexLogFragment extends Fragment {

    @BindView(R.id.lv_fragment_log)
    ListView mLvLog;    //listView
    @BindView(R.id.srlyt_fragment_index_log_refresh)
    SwipyRefreshLayout mSwipeRefresh;
    LoginUtil mLoginUtil;  //登录util
    private List<MyLogList> mMyLog = new ArrayList<>(); //日志
    private String mPlayerID;
    private String mSessionID;
    /**
     * Set in onCreateView. onSuccess and ClearMessage act only while get() returns non-null.
     */
    WeakReference<IndexLogFragment> mWeak;
    /**
     * Created in initSwipeRefreshLayout. Every response path sends through it, so it must exist
     * before a reply arrives.
     */
    Handler clearMessage;
    private static final int REFRESH_COMPLETE = 0X110;  //刷新成功
    private static final int REFRESH_COMPLETE_FAILED = 0X111;   //刷新失败
    LogRecordingAdapter mLogRecordingAdapter;   //日志适配器
    /**
     * The next page to ask for. It is reset to 1 on reload and grows only after a page's entries
     * have been appended.
     */
    private int currentRequestNum = 1;  //页码，默认到第一页
    private static final int TYPE = 1;


    @OnClick(R.id.btn_index_write_log)
    public void writeLog(){ //跳转写日志界面
        Intent intent = new Intent(getActivity(),LogEditorActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llyt_look_over_my_log)
    public void lookOverMyLog(){    //跳转我的日志页面
        Intent intent = new Intent(getActivity(),MyLogActivity.class);
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_log,container,false);
        ButterKnife.bind(this, view);
        mWeak = new WeakReference<>(this);
        mLoginUtil = new LoginUtil(getActivity());
        mPlayerID = mLoginUtil.getPlayerID();
        mSessionID = mLoginUtil.getSessionID();
        //下拉刷新
        initSwipeRefreshLayout();
        return view;
    }

    //下拉刷新
    private void initSwipeRefreshLayout() {
        mSwipeRefresh.setColorScheme(R.color.pink_light, R.color.background_red_pressed, R.color.background_red, R.color
                .background_color);
        //true，是刷新， false 是加载更多
        mSwipeRefresh.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP means a pull-down, which clears the list and starts over. Any other
                // direction asks for the next page and appends it.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    getData(true);
                } else {
                    getData(false);
                }
            }

        });
        clearMessage = new ClearMessage();
    }

    /**
     * With isLoad true, the list is emptied and paging restarts at 1. With false, the next page is
     * appended to what is already shown.
     */
    private void getData(final boolean isLoad){
        //true为刷新，进行覆盖，刷新
        if (isLoad && mMyLog != null) {
            mMyLog.clear();
            currentRequestNum = 1;
            // Tells the adapter right away that the list was emptied, instead of waiting for the
            // reply.
            if (mLogRecordingAdapter != null) mLogRecordingAdapter.notifyDataSetChanged();
            LogUtil.d("PersonLogRecordingFragment","getData");
        }
        // Captures the page number at send time so the reply can be matched. Example: while page 3
        // is in flight, a pull-down resets currentRequestNum to 1. The page-3 reply then sees 3 !=
        // 1 and adds nothing.
        final int page = currentRequestNum;
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                LogUtil.d("Debug","Log_LogListonSuccess="+statusCode+response.toString());
                if(mWeak.get()!=null){
                    try {
                        int Code = response.getInt("Code");
                        String Message = response.getString("Message");
                        // Any Code other than 1 still falls through to REFRESH_COMPLETE, so the
                        // spinner stops and the list is redrawn unchanged.
                        if (Code == 1) {
                            JSONArray ja = response.getJSONArray("Log_LogList");
                            LogUtil.d("Debug","Log_LogList="+response.toString());
                            // Gson parses the JSON array into MyLogList items through the
                            // TypeToken, and the result is cast to ArrayList.
                            ArrayList<MyLogList> myLogList = (ArrayList<MyLogList>) GsonUtil.fromJson(ja.toString(), new TypeToken<List<MyLogList>>(){}.getType());
                            // A reply for a page already received or dropped by a reload is skipped.
                            if(myLogList!=null && page==currentRequestNum){
                                mMyLog.addAll(myLogList);
                                currentRequestNum++;  //增加页码，并记录成员变量
                            }

                        }
                        clearMessage.sendEmptyMessage(REFRESH_COMPLETE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        clearMessage.sendEmptyMessage(REFRESH_COMPLETE_FAILED);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                LogUtil.d("Debug", "onFailure="+statusCode);
                // Failures only stop the spinner. currentRequestNum is unchanged, so the next
                // bottom swipe asks for the same page again.
                clearMessage.sendEmptyMessage(REFRESH_COMPLETE_FAILED);
            }
        };
        LogStatisticsTodayUtil.post(mSessionID, mPlayerID, mPlayerID, TYPE, 10, currentRequestNum, handler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment returns to the foreground, including after either opened
        // screen closes, so the list restarts from page one.
        getData(true);
    }

    /**
     * Handler子类，用于操作数据，刷新UI
     */
    class ClearMessage extends Handler {
        @Override
        public void handleMessage(Message message) {
            if(mWeak.get()!=null)
                switch (message.what) {
                    case REFRESH_COMPLETE:
                        // The adapter is built once around mMyLog and reused by later messages.
                        // setAdapter and notifyDataSetChanged run on every success.
                        if(mLogRecordingAdapter==null) {
                            mLogRecordingAdapter = new LogRecordingAdapter(getActivity(), mMyLog);
                        }
                        mLvLog.setAdapter(mLogRecordingAdapter);
                        mLogRecordingAdapter.notifyDataSetChanged();
                        mWeak.get().mSwipeRefresh.setRefreshing(false);
                        break;
                    case REFRESH_COMPLETE_FAILED:
                        mWeak.get().mSwipeRefresh.setRefreshing(false);
                        break;
                }
        }
    }
}
