/*
 * Shows a paged list of log statistics for the logged-in user and switches between a today view
 * and a history view with two tab buttons. Both views fill one shared list that backs a single
 * adapter. getTodayData and getHistoryData post the same request with a different mode value and
 * their own page counter, and their handlers either replace the list (isLoad true) or append to
 * it. The swipe layout drives paging: pulling down reloads page 1 of the current view, and pulling
 * up fetches the next page. The session and player ids are read from LoginUtil in onCreate and
 * must be set before any request is posted.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.adapter.LogStatisticsAdapter;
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

public class LogStatisticsActivity extends BaseActivity {
    /**
     * These are the values of TodayOrHistory; the swipe listener reads it to pick which loader a
     * gesture calls.
     */
    private static final int TODAY = 1;
    private static final int HISTORY = 2;
    @BindView(R.id.btn_log_statistics_today)
    Button mToday;
    @BindView(R.id.btn_log_statistics_history)
    Button mHistory;
    @BindView(R.id.srlyt_log_statistics)
    SwipyRefreshLayout mSwipeLayout;
    @BindView(R.id.lv_log_statistics)
    ListView mLogStatisticsListView;
    /**
     * Both views share this list, and the adapter created in initSwipeRefreshLayout holds it, so
     * it must be cleared and filled in place; assigning a new list would leave the adapter showing
     * the old one.
     */
    List<MyLogList> mLogStatisticsList = new ArrayList<>();
    LogStatisticsAdapter mLogStatisticsAdapter;
    LoginUtil mLoginUtil;
    private String mSessionID;
    private String mPlayerID;
    WeakReference<Activity> mWeak;
    ProgressDialog mProDialog;
    private int TodayOrHistory = TODAY;
    Activity mActivity;
    /**
     * These hold the next page to request for each view, starting at 1; a reload resets one to 1,
     * and it goes up by one after each page that parses to a non-null list.
     */
    private int mTodayCurrentRequestNum = 1;
    private int mHistoryCurrentRequestNum = 1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private int mLastAdapterPosition;
    private boolean mIsFirstLoad = true;

    @OnClick(R.id.iv_tab_title_back)
    public void backAdminOptions() {//返回到管理员功能菜单页面
        LoginUtil.ClearSave("ISFIRST", 10,mActivity);
        finish();
    }

    /**
     * Switches to the history view: it sets the mode the swipe listener reads, swaps the two tab
     * backgrounds, and reloads from page 1, so once the response arrives the shared list is
     * replaced rather than mixed with today's rows.
     */
    @OnClick(R.id.btn_log_statistics_history)
    public void logStatisticsHistory() {
        TodayOrHistory = HISTORY;
        mHistory.setBackgroundResource(R.mipmap.ic_sign_statistics_left_p);
        mToday.setBackgroundResource(R.mipmap.ic_sign_statistic_right);
        getHistoryData(true);//获取历史数据
    }

    /**
     * Mirrors logStatisticsHistory for the today view; the list is cleared only when the reload
     * succeeds, so until then the previous view's rows stay visible.
     */
    @OnClick(R.id.btn_log_statistics_today)
    public void logStatisticsToday() {
        TodayOrHistory = TODAY;
        mHistory.setBackgroundResource(R.mipmap.ic_sign_statistic_right);
        mToday.setBackgroundResource(R.mipmap.ic_sign_statistics_left_p);
        getTodayData(true);//获取今日数据
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_statistics);
        // mActivity is set before the adapter is built with it, and the views are bound before
        // initSwipeRefreshLayout uses mSwipeLayout and the list view.
        mActivity = this;
        ButterKnife.bind(this);
        mWeak = new WeakReference<Activity>(this);
        mLoginUtil = new LoginUtil(this);
        // The ids are read once here and reused for every request this screen posts.
        mPlayerID = mLoginUtil.getPlayerID();
        mSessionID = mLoginUtil.getSessionID();
        initSwipeRefreshLayout();
        mTvTitle.setText(getResources().getString(R.string.my_log_statistics_activity));

        // The first load passes isLoad true, which sets the today page counter to 1; no progress
        // dialog is shown, since only the swipe listener creates one.
        getTodayData(true);//获取今日数据
    }

    private void initSwipeRefreshLayout() {
        mSwipeLayout.setColorScheme(R.color.pink_light,
                R.color.background_red_pressed,
                R.color.background_red,
                R.color.background_color);
        //上拉加载下一页，下拉重新加载第一页
        mSwipeLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The dialog is created only here; the handlers dismiss it when
                // mSwipeLayout.isRefreshing() is true, which holds while a refresh started by a
                // gesture is running.
                mProDialog = ProgressDialog.show(LogStatisticsActivity.this, null,
                        "死命加载中");
                // TOP is a pull-down and reloads page 1; any other direction fetches the next page
                // and appends it.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    if (TodayOrHistory == TODAY) {
                        getTodayData(true);//获取今日数据
                    } else {
                        getHistoryData(true);//获取历史数据
                    }
                } else {
                    if (TodayOrHistory == TODAY) {
                        getTodayData(false);//获取今日数据
                    } else {
                        getHistoryData(false);//获取历史数据
                    }

                }
            }
        });

        // The adapter is created once; later loads only call notifyDataSetChanged on it.
        if (mLogStatisticsAdapter == null) {
            mLogStatisticsAdapter = new LogStatisticsAdapter(mActivity, mLogStatisticsList);
            mLogStatisticsListView.setAdapter(mLogStatisticsAdapter);
        }
    }

    //获取用户今日的日志统计
    private void getTodayData(final boolean isLoad) {
        // A reload resets the page counter before the request so that page 1 is asked for; the
        // list itself is not cleared until a successful response arrives.
        if (isLoad) {
            mTodayCurrentRequestNum = 1;
        }
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                LogUtil.d("LogStatisticsActivity", "onSuccess-response" + response);
                // All updates are skipped once the activity is gone or finishing, so a late
                // response does not touch the views of a closed screen.
                if (mWeak.get() != null && !mWeak.get().isFinishing()) {
                    try {
                        int Code = response.getInt("Code");
                        // The value is not used, but a missing Code, Message or Log_LogList key
                        // throws JSONException and lands in the catch block, which only stops the
                        // refresh animation.
                        response.getString("Message");
                        // Any Code other than 1 leaves the list and the page counter unchanged.
                        if (Code == 1) {
                            JSONArray ja = response.getJSONArray("Log_LogList");
                            String result = ja.toString();
                            ArrayList<MyLogList> LogList = GsonUtil.fromJson(result, new TypeToken<List<MyLogList>>() {
                            }.getType());
                            if (LogList != null) {
                                // Example: after the first load the counter is 2; a pull-up posts
                                // page 2, appends its rows and makes it 3; a pull-down resets it
                                // to 1, clears the list on success and leaves it at 2.
                                if (isLoad && mLogStatisticsList.size() > 0) {
                                    mLogStatisticsList.clear();
                                }
                                mLogStatisticsList.addAll(LogList);
                                mTodayCurrentRequestNum++;
                            }

                            mLogStatisticsAdapter.notifyDataSetChanged();
                        }

                        if (mSwipeLayout.isRefreshing()) {
                            mProDialog.dismiss();//解决当用户开启下拉刷新操作时，后续的动画进度显示。
                        }
                        mSwipeLayout.setRefreshing(false);//控制动画进度显示是否隐藏
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (mSwipeLayout.isRefreshing()) {
                            mProDialog.dismiss();//解决当用户开启下拉刷新操作时，后续的动画进度显示。
                        }
                        mSwipeLayout.setRefreshing(false);//控制动画进度显示是否隐藏
                    }
                }
            }

            // A failure stops the animation and the dialog but keeps the list and the page
            // counter, so the next pull-up asks for the same page again.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                if (mSwipeLayout.isRefreshing()) {
                    mProDialog.dismiss();//解决当用户开启下拉刷新操作时，后续的动画进度显示。
                }
                mSwipeLayout.setRefreshing(false);//控制动画进度显示是否隐藏
            }
        };
        // The arguments are the session id, the player id, an empty string, the value 0, the value
        // 20 and the page number.
        LogStatisticsTodayUtil.post(mSessionID, mPlayerID, "", 0, 20, mTodayCurrentRequestNum, handler);

    }


    //获取该用户的历史日志统计
    private void getHistoryData(final boolean isLoad) {
        // Same flow as getTodayData, but it tracks mHistoryCurrentRequestNum, so paging in one
        // view does not move the other view's counter.
        if (isLoad) {
            mHistoryCurrentRequestNum = 1;
        }
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                LogUtil.d("LogStatisticsActivity", "onSuccess-response" + response);
                if (mWeak.get() != null && !mWeak.get().isFinishing()) {
                    try {
                        int Code = response.getInt("Code");
                        response.getString("Message");
                        if (Code == 1) {
                            JSONArray ja = response.getJSONArray("Log_LogList");
                            String result = ja.toString();
                            ArrayList<MyLogList> LogList = GsonUtil.fromJson(result, new TypeToken<List<MyLogList>>() {
                            }.getType());
                            if (LogList != null) {
                                if (isLoad && mLogStatisticsList.size() > 0) {
                                    mLogStatisticsList.clear();
                                }
                                mLogStatisticsList.addAll(LogList);
                                mHistoryCurrentRequestNum++;
                            }
                            mLogStatisticsAdapter.notifyDataSetChanged();
                        }

                        if (mSwipeLayout.isRefreshing()) {
                            mProDialog.dismiss();//解决当用户开启下拉刷新操作时，后续的动画进度显示。
                        }
                        mSwipeLayout.setRefreshing(false);//控制动画进度显示是否隐藏
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (mSwipeLayout.isRefreshing()) {
                            mProDialog.dismiss();//解决当用户开启下拉刷新操作时，后续的动画进度显示。
                        }
                        mSwipeLayout.setRefreshing(false);//控制动画进度显示是否隐藏
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                if (mSwipeLayout.isRefreshing()) {
                    mProDialog.dismiss();//解决当用户开启下拉刷新操作时，后续的动画进度显示。
                }
                mSwipeLayout.setRefreshing(false);//控制动画进度显示是否隐藏
            }
        };
        // The value 1 here, where getTodayData passes 0, is what sets the history request apart
        // from the today request; both go through LogStatisticsTodayUtil.
        LogStatisticsTodayUtil.post(mSessionID, mPlayerID, "", 1, 20, mHistoryCurrentRequestNum, handler);
    }

    /**
     * No teardown is added; pending success callbacks are screened by the weak-reference check
     * instead.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
