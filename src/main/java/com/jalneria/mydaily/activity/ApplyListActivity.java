/*
 * Shows the requests to join the user's company as a list loaded from the server in pages of 20,
 * with swipe to refresh. onCreate reads the session, player and company ids from the login store,
 * then builds the list, the adapter and the swipe listener before the first load. initData asks
 * for page mPageIndex, and its reply handler appends rows and moves the page on, while a pull from
 * the top goes back to page 1 and clears the old rows. Agreeing to or deleting a request from the
 * adapter sends AGR or DEL, and a reply with code 1 reloads from page 1.
 */
package com.jalneria.mydaily.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.adapter.ApplyListAdapter;
import com.jalneria.mydaily.model.ApplyListModel;
import com.jalneria.mydaily.model.OnlyCodeModel;
import com.jalneria.mydaily.tool.ServerAPIUtil.ApplyListUtil;
import com.jalneria.mydaily.tool.Util.GsonUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class ApplyListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.srl_refresh)
    SwipyRefreshLayout mSrlRefresh;
    @BindView(R.id.lv_apply_list)
    ListView mLvApplyList;

    /**
     * Read once in onCreate and sent with every list and management request.
     */
    private String mPlayerID, mSessionID, mCompany_ID;

    /**
     * The adapter is given this same instance, so rows are changed here and the adapter only
     * notified; replacing the list object would leave the adapter showing the old one.
     */
    private List<ApplyListModel.ReuestListBean> mRequestList;

    private ApplyListAdapter mApplyListAdapter;
    private float mDownX, mDownY, mUpX, mUpY;
    private int mItemHeight = 80;
    private final float X_MIN_MOVE = 20f;

    //paging of the apply list
    private int mPageIndex = 1;
    /**
     * Sent as a string with each request, next to the current page number.
     */
    private final int mPageSize = 20;


    @OnClick(R.id.iv_tab_title_back)
    public void backIndex() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_list);

        // Binding has to come before initSwipeRefreshLayout and initView, which use the bound
        // views.
        ButterKnife.bind(this);

        LoginUtil mLoginUtil = new LoginUtil(this);
        mCompany_ID = mLoginUtil.getPlayerInfo().CompanyID;
        mPlayerID = mLoginUtil.getPlayerID();
        mSessionID = mLoginUtil.getSessionID();

        // initArray has to run before initView, because the adapter is built around the list
        // instance created here.
        initArray();
        initSwipeRefreshLayout();
        initView();
        initData(true);
    }

    /**
     * init apply array
     */
    private void initArray() {
        mRequestList = new ArrayList<>();
    }

    /**
     * listen for Slide Refresh control events
     */
    private void initSwipeRefreshLayout() {
        mSrlRefresh.setColorScheme(R.color.pink_light, R.color.background_red_pressed, R.color.background_red, R.color.background_color);
        mSrlRefresh.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top reloads from page 1; a pull from the bottom asks for the
                // next page, for example page 3 after two pages have loaded.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    initData(true);
                } else {
                    initData(false);
                }
            }
        });
    }

    /**
     * View display
     */
    private void initView() {
        mTvTitle.setText(getResources().getString(R.string.apply_list));

        mApplyListAdapter = new ApplyListAdapter(this, mRequestList);
        mLvApplyList.setAdapter(mApplyListAdapter);
        // The adapter reports which request the user acted on; both callbacks go to the same
        // management call and differ only in the status code sent.
        mApplyListAdapter.setOnMoveTouchListener(new ApplyListAdapter.OnMoveTouchListener() {
            @Override
            public void delItem(int requestId) {
                applicationManagement(String.valueOf(requestId), "DEL");
            }

            @Override
            public void clickAgree(int requestId) {
                applicationManagement(String.valueOf(requestId), "AGR");
            }
        });
    }

    /**
     * Gets join the company request list
     */
    private void initData(final boolean IsRefresh) {
        // When loading more, mPageIndex keeps the value set after the last page that returned
        // rows.
        if (IsRefresh)
            mPageIndex = 1;
        // Get JSON object from the callback
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                String result = response.toString();
                ApplyListModel applyListModel = GsonUtil.fromJson(result, ApplyListModel.class);
                if (applyListModel != null) {
                    // Only code 1 carries rows; any other code stops the spinner and shows the
                    // slow-loading message.
                    switch (applyListModel.Code) {
                        case 1:
                            //apply list
                            mSrlRefresh.setRefreshing(false);
                            // A refresh empties the rows; an empty or missing page leaves mPageIndex
                            // as it is, so the next pull asks for the same page again.
                            if (IsRefresh && mRequestList.size() > 0) {
                                mRequestList.clear();
                                mApplyListAdapter.notifyDataSetChanged();
                            }
                            if (applyListModel.ReuestList != null && applyListModel.ReuestList.size() > 0) {
                                mRequestList.addAll(applyListModel.ReuestList);
                                // Trace: a refresh sets the page to 1, that page returns rows and
                                // the page becomes 2, so the next bottom pull asks for page 2.
                                mPageIndex++;
                                mApplyListAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            mSrlRefresh.setRefreshing(false);
                            ToastUtil.showShort(ApplyListActivity.this, R.string.server_slow_loading);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A network failure only stops the spinner; the rows and page number stay as they
                // were.
                mSrlRefresh.setRefreshing(false);
            }
        };
        // The page number is read when the request is sent; it is only advanced later, in the
        // reply handler.
        ApplyListUtil.joinCompanyRequestList(mSessionID, mPlayerID, mCompany_ID, String.valueOf(mPageIndex), String.valueOf(mPageSize), handler);
    }

    /**
     * Apply management
     * AGR: agree to join; DEL: delete apply
     */
    private void applicationManagement(final String requestId, String requestStatus) {

        // Get JSON object from the callback
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                String result = response.toString();
                OnlyCodeModel onlyCodeModel = GsonUtil.fromJson(result, OnlyCodeModel.class);
                if (onlyCodeModel != null) {
                    switch (onlyCodeModel.Code) {
                        case 1: // success
                            // On success the whole list is fetched again from page 1 instead of
                            // being edited in place.
                            initData(true);
                            break;
                        default:

                    }
                }
            }

            // A failure, like a code other than 1, leaves the list unchanged and shows nothing.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            }
        };
        ApplyListUtil.joinCompanyRequestManager(mSessionID, mPlayerID, requestId, requestStatus, handler);
    }
}
