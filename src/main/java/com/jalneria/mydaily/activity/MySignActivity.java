/*
 * Lists the user's sign records for a chosen date range, with pull-to-refresh and paging. The two
 * date TextViews hold the range as "year-month-day" text. Tapping either one opens a date dialog
 * whose callback updates the text and calls getData(true). getData splits both texts, reverses
 * them when TimeCompare.dateCompare returns true, and posts a page request whose "Sign_SignList"
 * result is appended to mMySignHistoryList. The callbacks hand the outcome to ClearMessage, which
 * creates or refreshes MySignAdapter and stops the spinner.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.adapter.MySignAdapter;
import com.jalneria.mydaily.model.MySignList;
import com.jalneria.mydaily.tool.GetTime;
import com.jalneria.mydaily.tool.ServerAPIUtil.MySignUtil;
import com.jalneria.mydaily.tool.SetDateBackDialog;
import com.jalneria.mydaily.tool.SetDateEndBackDialog;
import com.jalneria.mydaily.tool.TimeCompare;
import com.jalneria.mydaily.tool.Util.GsonUtil;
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

public class MySignActivity extends BaseActivity {


    private String mSessionID;
    private String mPlayerID;
    @BindView(R.id.lv_my_sign)
    ListView mMySignList;
    @BindView(R.id.srlyt_my_sign)
    SwipyRefreshLayout mSwipeLayout;
    List<MySignList> mMySignHistoryList;
    MySignAdapter mMySignAdapter;
    Activity mActivity;
    /**
     * Page number of the next request, starting at 1. getData(true) resets it, and each non-null
     * parsed page advances it.
     */
    private int currentRequestNum = 1;
    private int signRecordType = 0;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sign_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_sign_end_date)
    TextView mTvEndDate;
    @BindView(R.id.llyt_start_date_end_date)
    LinearLayout mLlStartDateEndDate;
    WeakReference<MySignActivity> mWeak;
    private static final int REFRESH_COMPLETE = 0X110;
    private static final int REFRESH_COMPLETE_FAILED = 0X111;
    private static final int REFRESH_DATE = 0X112;
    Handler clearMessage;
    LoginUtil mLoginUtil;
    /**
     * Date parts split from the two TextViews. getData refills all six from the text before each
     * request, so dialog-set values last only until then.
     */
    private String StartYear, StartMonth, StartDay, EndYear, EndMonth, EndDay;
    /**
     * The range actually sent to the server, after any reversal.
     */
    private String mStartDate, mEndDate;
    private List<String> data_list;
    private ArrayAdapter<String> arr_adapter;

    @OnClick(R.id.tv_sign_start_date)
    public void startDate() {
        // The dialog receives the current end-date parts, which every getData call sets from
        // mTvEndDate, including the call in onCreate.
        SetDateEndBackDialog setDateDialog = new SetDateEndBackDialog(mActivity, EndYear, EndMonth, EndDay, new SetDateEndBackDialog.OnClickBackListener() {
            @Override
            public void setBackDate(String year, String month, String day) {
                StartYear = year;
                StartMonth = month;
                StartDay = day;
                // The picked date is written back as "year-month-day" so that getData's split on
                // "-" yields three parts again.
                String mDateTime = year + "-" + month + "-" + day;
                mTvStartDate.setText(mDateTime);
                getData(true);

            }
        });
        setDateDialog.showDialog();

    }

    @OnClick(R.id.tv_sign_end_date)
    public void endDate() {
        SetDateBackDialog setDateDialog = new SetDateBackDialog(mActivity, new SetDateBackDialog.OnClickBackListener() {
            @Override
            public void setBackDate(String year, String month, String day) {
                EndYear = year;
                EndMonth = month;
                EndDay = day;
                String mDateTime = year + "-" + month + "-" + day;
                mTvEndDate.setText(mDateTime);
                // The start parts are read back from the text so they can be compared with the
                // newly picked end date.
                String[] startList = mTvStartDate.getText().toString().split("-");
                StartYear = startList[0];
                StartMonth = startList[1];
                StartDay = startList[2];

                // When dateCompare returns true for the current start and the new end, the start
                // text is overwritten with the new end date, so both fields show the same day.
                if (TimeCompare.dateCompare(StartYear, StartMonth, StartDay, EndYear, EndMonth, EndDay)) {
                    mTvStartDate.setText(mDateTime);
                }
                getData(true);

            }
        });
        setDateDialog.showDialog();

    }

    @OnClick(R.id.iv_tab_title_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sign);
        mActivity = this;
        ButterKnife.bind(this);
        mWeak = new WeakReference<>(this);
        mLoginUtil = new LoginUtil(this);
        mSessionID = mLoginUtil.getSessionID();
        mPlayerID = mLoginUtil.getPlayerID();
        mMySignHistoryList = new ArrayList<>();
        initView();
        initSwipeRefreshLayout();
        getData(true);


    }

    private void initView() {
        mTvTitle.setText(getResources().getString(R.string.my_sign_activity));
        mLlStartDateEndDate.setVisibility(View.VISIBLE);
        // Both fields start with the GetTime.getDate2() text, which getData must be able to split
        // into three parts on "-".
        mTvStartDate.setText(GetTime.getDate2());
        mTvEndDate.setText(GetTime.getDate2());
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
     * isLoad true empties the list and restarts at page 1. false requests page currentRequestNum
     * and appends.
     */
    private void getData(boolean isLoad) {
        if (isLoad) {

            mMySignHistoryList.clear();
            currentRequestNum = 1;
            if (mMySignAdapter != null) mMySignAdapter.notifyDataSetChanged();
        }

        // Each TextView must hold at least three "-"-separated parts; fewer would throw an
        // ArrayIndexOutOfBoundsException at the indexing below.
        String[] startList = mTvStartDate.getText().toString().split("-");
        StartYear = startList[0];
        StartMonth = startList[1];
        StartDay = startList[2];

        String[] endList = mTvEndDate.getText().toString().split("-");
        EndYear = endList[0];
        EndMonth = endList[1];
        EndDay = endList[2];
        // When dateCompare returns true, the texts go out reversed: the end text becomes
        // mStartDate and the start text becomes mEndDate. Otherwise each is sent as shown.
        if (TimeCompare.dateCompare(StartYear, StartMonth, StartDay, EndYear, EndMonth, EndDay)) {
            mStartDate = EndYear + "-" + EndMonth + "-" + EndDay;
            mEndDate = StartYear + "-" + StartMonth + "-" + StartDay;
        } else {
            mStartDate = mTvStartDate.getText().toString();
            mEndDate = mTvEndDate.getText().toString();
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
                if (mWeak.get() != null) {

                    try {
                        JSONArray ja = response.getJSONArray("Sign_SignList");
                        List<MySignList> mySignList = (List<MySignList>) GsonUtil.fromJson(ja.toString(), new TypeToken<List<MySignList>>() {
                        }.getType());

                        // A null parse result leaves the list and the page number unchanged, but
                        // REFRESH_COMPLETE is still sent.
                        if (mySignList != null) {
                            mMySignHistoryList.addAll(mySignList);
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
        // Asks for 20 rows of page currentRequestNum within the range. mPlayerID is passed twice,
        // and 1 is a fixed argument.
        MySignUtil.post(mSessionID, mPlayerID, 20, currentRequestNum, 1, mStartDate, mEndDate, mPlayerID, handler);

    }

    class ClearMessage extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Nothing is touched once the weak reference to the activity has been cleared.
            if (mWeak.get() == null) return;
            switch (msg.what) {
                case REFRESH_COMPLETE:

                    // The first success attaches a new adapter over mMySignHistoryList. Later
                    // successes only notify, since the adapter shares that list.
                    if (mMySignAdapter == null) {
                        mMySignAdapter = new MySignAdapter(mActivity, mMySignHistoryList);
                        mMySignList.setAdapter(mMySignAdapter);
                    }else{
                        mMySignAdapter.notifyDataSetChanged();
                    }
                    mWeak.get().mSwipeLayout.setRefreshing(false);
                    break;
                case REFRESH_COMPLETE_FAILED:
                    mWeak.get().mSwipeLayout.setRefreshing(false);
                    break;
            }

        }
    }
}
