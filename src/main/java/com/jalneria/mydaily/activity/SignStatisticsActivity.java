/*
 * Shows a paged list of the logged-in player's sign records, with a today tab and a history tab
 * that uses a chosen start and end date. Tab buttons, date pickers and swipe gestures all lead to
 * getTodayData or getHistoryData. Each of these sends MySignUtil.post with its own page counter.
 * Both tabs share one list and one adapter. A reply is applied only if TodayOrHistory still names
 * the tab that sent it, and it either replaces the list (isLoad true) or appends the next page.
 * The progress dialog that a swipe opens is closed by whichever handler finishes while the layout
 * still reports refreshing.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.adapter.SignStatisticsAdapter;
import com.jalneria.mydaily.model.MySignList;
import com.jalneria.mydaily.tool.GetTime;
import com.jalneria.mydaily.tool.ServerAPIUtil.MySignUtil;
import com.jalneria.mydaily.tool.SetDateBackDialog;
import com.jalneria.mydaily.tool.SetDateEndBackDialog;
import com.jalneria.mydaily.tool.TimeCompare;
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

public class SignStatisticsActivity extends BaseActivity {
    /**
     * Set to this in onCreate and used as the context for the date dialogs and for
     * LoginUtil.ClearSave.
     */
    Activity mActivity;

    /**
     * 切换本日，历史日期标签
     */
    public static final int TODAY=1;
    public static final int HISTORY=2;

    /**
     * 请求数据的参数
     */
    private String mPlayerID;
    private String mSessionID;
    /**
     * Date range sent with the last request: today requests set both ends to GetTime.getDate2(),
     * and history requests take them from the date text views, possibly swapped.
     */
    private String mStartDate,mEndDate;

    /**
     * 开始日期
     */
    private String StartYear;
    /**
     * Refilled by splitting the start date text each time getHistoryData or the end-date callback
     * runs, so the text view, not these fields, decides what is sent.
     */
    private String StartMonth;
    private String StartDay;

    /**
     * 结束日期
     */
    private String EndYear;
    private String EndMonth;
    private String EndDay;

    //List of sign statistics
    List<MySignList> mSignStatisticsList=new ArrayList<>();
    /**
     * Created once in initSwipeRefreshLayout over mSignStatisticsList; the handlers change that
     * same list in place and then notify, so the list object must not be replaced.
     */
    SignStatisticsAdapter mSignStatisticsAdapter;

    /**
     * Created only in the swipe onRefresh callback; the handlers dismiss it only while
     * mSwipeLayout is refreshing.
     */
    ProgressDialog mProDialog;
    LoginUtil mLoginUtil;

    /**
     * 标签切换（本日和历史日期点击）
     */
    @BindView(R.id.btn_sign_statistics_history) Button mHistory;
    @BindView(R.id.btn_sign_statistics_today) Button mToday;

    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.llyt_start_date_end_date) LinearLayout mLlStartDateEndDate;
    @BindView(R.id.tv_sign_start_date) TextView mTvStartDate;
    @BindView(R.id.tv_sign_end_date) TextView mTvEndDate;
    @BindView(R.id.srlyt_sign_statistics) SwipyRefreshLayout mSwipeLayout;

    //这个lv_sign_statistics是listView
    @BindView(R.id.lv_sign_statistics) ListView mSignStatisticsListView;

    private static final int REFRESH_COMPLETE = 0X110;
    private static final int REFRESH_COMPLETE_FAILED = 0X111;
    private static final int TYPE = 0;
    /**
     * Next page to request for each tab: reset to 1 on a full load and advanced after each parsed
     * page, so the first load asks for page 1 and a later pull-up asks for page 2 and appends it.
     */
    private int mTodayCurrentRequestNum=1;
    private int mHistoryCurrentRequestNum=1;
    /**
     * Starts at TODAY to match the request sent in onCreate; the handlers compare against it to
     * drop replies for a tab that is no longer shown.
     */
    private int TodayOrHistory=TODAY;
    WeakReference<SignStatisticsActivity> mWeak;

    @OnClick(R.id.iv_tab_title_back) public void backAdminOptions() {
        /**
         * 清除soft中保存的数据
         */
        LoginUtil.ClearSave("ISFIRST", 10, mActivity);
        finish();
    }

    /**
     * 切换到历史日期标签
     */
    @OnClick(R.id.btn_sign_statistics_history) public void signStatisticsHistory() {
        // The tab is switched before the request so that the history handler accepts the reply and
        // any pending today reply is ignored.
        TodayOrHistory=HISTORY;

        mHistory.setBackgroundResource(R.mipmap.ic_sign_statistics_left_p);
        mToday.setBackgroundResource(R.mipmap.ic_sign_statistic_right);
        /**
         * 更换界面切换效果
         * 当点击本日的时候，选择日期标题空间隐藏
         * 当点击历史，选择日期控件显示
         */
        mLlStartDateEndDate.setVisibility(View.VISIBLE);
        // Both dates start at today in hyphenated form, so getHistoryData can split each one into
        // three parts and the first history request covers a single day.
        mTvStartDate.setText(GetTime.getDate2());
        mTvEndDate.setText(GetTime.getDate2());

        getHistoryData(true);

    }

    @OnClick(R.id.btn_sign_statistics_today) public void signStatisticsToday() {
        mHistory.setBackgroundResource(R.mipmap.ic_sign_statistic_right);
        mToday.setBackgroundResource(R.mipmap.ic_sign_statistics_left_p);

        // Hiding the date row and switching the tab before the request makes any late history
        // reply be ignored.
        TodayOrHistory = TODAY;
        mLlStartDateEndDate.setVisibility(View.GONE);
        getTodayData(true);
    }

    @OnClick(R.id.tv_sign_start_date) public void startDate() {
        // The start picker gets the end year, month and day, which getHistoryData filled in when
        // the history tab was opened.
        SetDateEndBackDialog setDateDialog =
            new SetDateEndBackDialog(mActivity, EndYear, EndMonth, EndDay, new SetDateEndBackDialog.OnClickBackListener() {
                @Override public void setBackDate(String startYear, String startMonth, String startDay) {
                    StartYear = startYear;
                    StartMonth = startMonth;
                    StartDay = startDay;
                    // The parts are joined with hyphens so getHistoryData can split the text back
                    // into year, month and day.
                    String mDateTime = startYear + "-" + startMonth + "-" + startDay;
                    mTvStartDate.setText(mDateTime);
                    getHistoryData(true);
                }
            });
        setDateDialog.showDialog();
    }

    @OnClick(R.id.tv_sign_end_date) public void endDate() {
        SetDateBackDialog setDateDialog = new SetDateBackDialog(mActivity, new SetDateBackDialog.OnClickBackListener() {
            @Override public void setBackDate(String endYear, String endMonth, String endDay) {
                EndYear = endYear;
                EndMonth = endMonth;
                EndDay = endDay;
                String mDateTime = endYear + "-" + endMonth + "-" + endDay;
                mTvEndDate.setText(mDateTime);

                //get StartYear StartMonth StartDay
                String[] startList = mTvStartDate.getText().toString().split("-");
                StartYear = startList[0];
                StartMonth = startList[1];
                StartDay = startList[2];
                // When dateCompare returns true for this start and end, the start text is replaced
                // by the new end date, so both views show the same day.
                boolean dataValid = TimeCompare.dateCompare(StartYear, StartMonth, StartDay, EndYear, EndMonth, EndDay);
                if (dataValid) {
                    mTvStartDate.setText(mDateTime);
                }
                getHistoryData(true);
            }
        });
        setDateDialog.showDialog();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_statistics);

        mActivity = this;
        // Binding must follow setContentView so the views exist, and it must come before
        // initSwipeRefreshLayout and getTodayData, which use the bound views.
        ButterKnife.bind(this);
        mWeak = new WeakReference<>(this);
        mLoginUtil = new LoginUtil(this);

        // Read once here and reused by every request from this screen.
        mPlayerID = mLoginUtil.getPlayerID();
        mSessionID = mLoginUtil.getSessionID();

        initSwipeRefreshLayout();

        // 设置标题栏
        mTvTitle.setText(getResources().getString(R.string.my_sign_statistics_activity));
        getTodayData(true);
    }

    /**
     * Does what the first part of signStatisticsHistory does: shows the date row and resets both
     * dates to today, without sending a request.
     */
    private void showView() {
        mLlStartDateEndDate.setVisibility(View.VISIBLE);
        mTvStartDate.setText(GetTime.getDate2());
        mTvEndDate.setText(GetTime.getDate2());
    }

    /**
     * Sets up the swipe gestures and creates the adapter once; it must run before the first load,
     * because the handlers call notifyDataSetChanged on this adapter.
     */
    private void initSwipeRefreshLayout() {
        // 设置刷新控件颜色
        mSwipeLayout.setColorScheme(R.color.pink_light, R.color.background_red_pressed, R.color.background_red, R.color.background_color);
        // 下拉刷新、上拉加载更多
        mSwipeLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh(SwipyRefreshLayoutDirection myType) {
                mProDialog = ProgressDialog.show(SignStatisticsActivity.this, null, "死命加载中");
                // A pull from the top reloads page 1 of the current tab; a pull from the bottom
                // asks for the next page and appends it.
                if (myType == SwipyRefreshLayoutDirection.TOP) {
                    // 重新加载数据
                    if (TodayOrHistory == TODAY) {
                        getTodayData(true);
                    } else {
                        getHistoryData(true);
                    }
                } else {
                    if (TodayOrHistory == TODAY) {
                        getTodayData(false);
                    } else {
                        getHistoryData(false);
                    }
                }
            }
        });
        if (mSignStatisticsAdapter == null) {
            mSignStatisticsAdapter = new SignStatisticsAdapter(SignStatisticsActivity.this, mSignStatisticsList);
            mSignStatisticsListView.setAdapter(mSignStatisticsAdapter);
        }
    }

    /**
     * Requests one page of today's records: isLoad true restarts at page 1 and replaces the list,
     * false asks for the next page and appends it.
     */
    private void getTodayData(final boolean isLoad) {
        if (isLoad) {
            mTodayCurrentRequestNum = 1;
        }
        // Start and end are both today, so only a one-day range is requested.
        mStartDate=GetTime.getDate2();
        mEndDate=GetTime.getDate2();

        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                LogUtil.d("SignStatisticsTodayFragment", "SignStatisticsTodayFragment-response" + response);
                // A late reply is dropped once the history tab is shown.
                if (mWeak.get() != null && TodayOrHistory == TODAY) {
                    try {
                        int Code = response.getInt("Code");
                        String Message = response.getString("Message");
                        // Only Code 1 changes the list; any other code just stops the refresh
                        // indicator and leaves the rows as they were.
                        if (Code == 1) {

                            JSONArray ja = response.getJSONArray("Sign_SignList");
                            ArrayList<MySignList> mySignList = (ArrayList<MySignList>) GsonUtil.fromJson(ja.toString(), new TypeToken<List<MySignList>>() {
                            }.getType());
                            // A null parse result leaves the list and the page counter unchanged,
                            // but the adapter is still notified.
                            if (mySignList != null) {
                                // The list is cleared only after a page has arrived, so a failed
                                // reload keeps the old rows on screen.
                                if (isLoad && mSignStatisticsList.size() > 0) {
                                    mSignStatisticsList.clear();
                                }
                                mSignStatisticsList.addAll(mySignList);
                                // The counter advances only after a page was added, so a pull-up
                                // after a failed request asks for the same page again.
                                mTodayCurrentRequestNum++;
                            }
                            mSignStatisticsAdapter.notifyDataSetChanged();
                        }
                        // The dialog is checked before setRefreshing(false), because after that
                        // isRefreshing can no longer show whether a swipe opened it.
                        if (mSwipeLayout.isRefreshing()) {
                            mProDialog.dismiss();
                        }
                        mSwipeLayout.setRefreshing(false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (mSwipeLayout.isRefreshing()) {
                            mProDialog.dismiss();
                        }
                        mSwipeLayout.setRefreshing(false);
                    }
                }
            }

            // Network or HTTP failures only stop the refresh UI; the page counter does not
            // advance.
            @Override public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                if (mSwipeLayout.isRefreshing()) {
                    mProDialog.dismiss();
                }
                mSwipeLayout.setRefreshing(false);
            }

            @Override public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Error replies whose body is not JSON go to the JSON failure path with a null
                // body.
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }
        };
        // Sends the today page counter with a count of 20 and type 0; the player ID is passed in
        // two argument positions.
        MySignUtil.post(mSessionID, mPlayerID, 20, mTodayCurrentRequestNum, TYPE, mStartDate, mEndDate, mPlayerID, handler);
    }

    /**
     * Requests a page of records for the dates shown in the two text views; each text must split
     * on hyphens into at least three parts, or the index access throws.
     */
    private void getHistoryData(final boolean isLoad) {
        if (isLoad) {
            mHistoryCurrentRequestNum = 1;
        }

        //get StartYear StartMonth StartDay
        String[] startList = mTvStartDate.getText().toString().split("-");
        StartYear = startList[0];
        StartMonth = startList[1];
        StartDay = startList[2];

        //get EndYear EndMonth EndDay
        String[] endList = mTvEndDate.getText().toString().split("-");
        EndYear = endList[0];
        EndMonth = endList[1];
        EndDay = endList[2];
        boolean dataValid = TimeCompare.dateCompare(StartYear, StartMonth, StartDay, EndYear, EndMonth, EndDay);

        // When dateCompare returns true, start and end are exchanged before sending: a start of A
        // and an end of B go out as start B and end A.
        if (dataValid) {
            mStartDate = EndYear + "-" + EndMonth + "-" + EndDay;
            mEndDate = StartYear + "-" + StartMonth + "-" + StartDay;
        } else {
            // Otherwise both texts are sent exactly as they are displayed.
            mStartDate=mTvStartDate.getText().toString();
            mEndDate=mTvEndDate.getText().toString();
        }


        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Unlike the today handler, this one also skips updates while the activity is
                // finishing; a late reply is dropped once the today tab is shown.
                if (mWeak.get() != null && !mWeak.get().isFinishing() && TodayOrHistory == HISTORY) {
                    try {
                        LogUtil.d("SignStatisticsTodayFragment", "SignStatisticsHistoryFragment-response" + response);
                        int Code = response.getInt("Code");
                        String Message = response.getString("Message");


                        if (Code == 1) {

                            JSONArray ja = response.getJSONArray("Sign_SignList");
                            ArrayList<MySignList> mySignList = (ArrayList<MySignList>) GsonUtil.fromJson(ja.toString(), new TypeToken<List<MySignList>>() {
                            }.getType());
                            // Same paging rules as the today handler: the list is cleared only on
                            // a full load that received a page, and the counter advances only
                            // after rows were added.
                            if (mySignList != null) {
                                if (isLoad && mSignStatisticsList.size() > 0) {
                                    mSignStatisticsList.clear();
                                }
                                mSignStatisticsList.addAll(mySignList);
                                mHistoryCurrentRequestNum++;
                            }
                            mSignStatisticsAdapter.notifyDataSetChanged();
                        }
                        if (mSwipeLayout.isRefreshing()) {
                            mProDialog.dismiss();
                        }
                        mSwipeLayout.setRefreshing(false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (mSwipeLayout.isRefreshing()) {
                            mProDialog.dismiss();
                        }
                        mSwipeLayout.setRefreshing(false);
                    }
                }
            }

            @Override public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                if (mSwipeLayout.isRefreshing()) {
                    mProDialog.dismiss();
                }
                mSwipeLayout.setRefreshing(false);
            }

            @Override public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }
        };
        // Uses the history counter, so each tab keeps its own paging position while both share one
        // list.
        MySignUtil.post(mSessionID, mPlayerID, 20, mHistoryCurrentRequestNum, TYPE, mStartDate, mEndDate, mPlayerID, handler);
    }

    @Override protected void onDestroy() {
        // Only calls the superclass; replies that arrive later are screened only by the checks
        // inside each handler.
        super.onDestroy();
    }
}
