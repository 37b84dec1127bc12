/*
 * Shows the signed-in player's log entries in a list, one page per request. A pull from the top
 * clears the list and fetches page 1, and a pull from the bottom fetches the page held in
 * currentRequestNum. Replies are parsed from JSON into MyLogList items and appended to mMyLog, the
 * list the adapter displays. Only an accepted reply advances the page number.
 */
package com.jalneria.mydaily.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalneria.mydaily.R;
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
import org.json.JSONObject;

/**
 * 我的日志清单
 */
public class PersonLogRecordingFragment extends Fragment {
    private static final int REFRESH_COMPLETE = 0X110;
    private static final int REFRESH_COMPLETE_FAILED = 0X111;
    /**
     * Next page to request: 1 after a reload, raised by one each time a reply is appended.
     */
    private int currentRequestNum =1;
    LogRecordingAdapter mLogRecordingAdapter;
    View view;
    Context ctx;
    @BindView(R.id.swipeRefreshMsgs)
    SwipyRefreshLayout mSwipeLayout;
    @BindView(R.id.lv_log_record)
    ListView mLogList;
    private String mPlayerID;
    private String mSessionID;
    WeakReference<PersonLogRecordingFragment> mWeak;
    /**
     * Shared with the adapter and changed in place, which is why notifyDataSetChanged is enough to
     * redraw the list.
     */
    List<MyLogList> mMyLog=new ArrayList<MyLogList>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so later calls reuse it, but binding, the login fields and a
        // full reload still run on each call.
        if(view==null){
            view = inflater.inflate(R.layout.fragment_log_record, container, false);
        }
        ctx =getActivity();
        ButterKnife.bind(this, view);
        mWeak=new WeakReference<PersonLogRecordingFragment>(this);
        LoginUtil loginUtil=new LoginUtil(getActivity());
        mPlayerID = loginUtil.getPlayerID();
        mSessionID = loginUtil.getSessionID();
        initSwipeRefreshLayout();
        getData(true);
        return view;
    }

    private void initSwipeRefreshLayout() {
        mSwipeLayout.setColorScheme(R.color.pink_light, R.color.background_red_pressed, R.color.background_red, R.color.background_color);
        mSwipeLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if(direction == SwipyRefreshLayoutDirection.TOP) {
                    getData(true);
                    LogUtil.d("PersonLogRecordingFragment","onRefresh");
                } else {
                    getData(false);
                }
            }
        });

        // Created once per fragment instance over mMyLog; the same list object must be kept for
        // the adapter to see new items.
        if (mLogRecordingAdapter == null) {
            mLogRecordingAdapter = new LogRecordingAdapter(ctx, mMyLog);
            mLogList.setAdapter(mLogRecordingAdapter);
        }
    }

    /**
     * isLoad true empties the list and restarts at page 1 before requesting; false appends the
     * next page.
     */
    public void getData(boolean isLoad) {
        if (isLoad && mMyLog != null) {
            mMyLog.clear();
            currentRequestNum = 1;
            if (mLogRecordingAdapter != null) mLogRecordingAdapter.notifyDataSetChanged();
            LogUtil.d("PersonLogRecordingFragment","getData");
        }
        // Captured so the handler can tell whether its reply still matches the current page. For
        // example, with page 3 pending, a pull from the top resets currentRequestNum to 1; the
        // page 3 reply then finds 3 != 1 and is dropped.
        final int page = currentRequestNum;
        JsonHttpResponseHandler jsonHttpResponseHandler=new JsonHttpResponseHandler(){
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                mSwipeLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Text failures are routed to the JSON overload above, so the spinner stops in
                // either case.
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                final WeakReference<PersonLogRecordingFragment> mWeak=PersonLogRecordingFragment.this.mWeak;
                if(mWeak!=null){
                    try {
                    // A reply without Log_LogList throws into the catch, which stops the spinner
                    // and leaves the list as it was.
                    JSONArray ja=response.getJSONArray("Log_LogList");
                    ArrayList<MyLogList> myLogList=(ArrayList<MyLogList>)GsonUtil.fromJson(ja.toString(),new TypeToken<List<MyLogList>>(){}.getType());
                    // Only a null parse result keeps the page number. An empty page still advances
                    // it. A reply for a page already received or dropped by a reload is skipped.
                    if (myLogList != null && page == currentRequestNum) {
                        mMyLog.addAll(myLogList);
                        currentRequestNum++;
                    }
                    mLogRecordingAdapter.notifyDataSetChanged();
                    mSwipeLayout.setRefreshing(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mSwipeLayout.setRefreshing(false);
                    }
                }
            }
        };
        // currentRequestNum here still equals page, because no code runs between the capture and
        // this call.
        LogStatisticsTodayUtil.post(mSessionID, mPlayerID, mPlayerID,1,20,currentRequestNum,jsonHttpResponseHandler);
    }
}
