/*
 * Shows a paged list of company employees from the server, lets the user pick one through the list
 * adapter, and posts that employee as a company administrator. initData requests page
 * currentRequestNum with a page size of 20. When the reply has Code 1, the page is appended to
 * mAdminList, the page number advances and REFRESH_COMPLETE goes to the ClearMessage handler,
 * which builds or refreshes the adapter and stops the refresh spinner. Pulling down reloads from
 * page 1, and pulling up fetches the next page. After an administrator is added, the list is
 * reloaded and the stored player information is rewritten. The weak reference keeps callbacks from
 * touching the screen once the activity is finishing.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.adapter.AddAdminAdapter;
import com.jalneria.mydaily.model.EmployeeList;
import com.jalneria.mydaily.tool.GetPlayerInformation;
import com.jalneria.mydaily.tool.ServerAPIUtil.AddAdministratorUtil;
import com.jalneria.mydaily.tool.ServerAPIUtil.CompanyEmployeeUtil;
import com.jalneria.mydaily.tool.Util.GsonUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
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

public class AddAdministratorActivity extends BaseActivity
{
	/**
	 * Message codes for ClearMessage: success builds or refreshes the list and stops the spinner,
	 * while failure only stops the spinner.
	 */
	private static final int REFRESH_COMPLETE = 0X110;
	private static final int REFRESH_COMPLETE_FAILED = 0X111;

	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.srlyt_add_administrator)
	SwipyRefreshLayout mSwipeLayout;
	@BindView(R.id.lv_add_admin)
	ListView mAddAdminList;
	@BindView(R.id.btn_tab_title)
	Button mAddAdmin;

	/**
	 * Collects employees across pages. The adapter wraps this same list, so clear and addAll show
	 * up after notifyDataSetChanged.
	 */
	List<EmployeeList> mAdminList = new ArrayList<>();
	Activity mActivity;
	/**
	 * Lets HTTP callbacks and the handler check whether the activity is still alive before they
	 * touch views.
	 */
	WeakReference<Activity> mWeak;
	AddAdminAdapter mAddAdminAdapter;
	Handler clearMessage;
	Button mBeforeBtn;
	private String mPlayerID;
	private String mSessionID;
	/**
	 * 公司ID
	 */
	private String mCompany_ID;
	/**
	 * 选中的员工ID
	 */
	private String mEmployeeID;
	/**
	 * 选中项
	 */
	private int mSelectEmployee = -1;

	/**
	 * Next page to request, counted from 1. It advances after each parsed page and is reset to 1
	 * on reload, so after two successful loads it is 3.
	 */
	private int currentRequestNum = 1;
	LoginUtil mLoginUtil;

	@OnClick(R.id.iv_back_title)
	public void backIndex()
	{
		finish();
	}

	@OnClick(R.id.btn_tab_title)
	public void addAdmin()
	{
		addAdministrator();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_administrator);
		mActivity = this;
		//绑定黄油刀
		ButterKnife.bind(this);
		mLoginUtil = new LoginUtil(mActivity);
		mWeak = new WeakReference<>(this);
		// The company, player and session IDs are read once here and reused by every request
		// below.
		mCompany_ID = mLoginUtil.getPlayerInfo().CompanyID;
		mPlayerID = mLoginUtil.getPlayerID();
		mSessionID = mLoginUtil.getSessionID();
		// initSwipeRefreshLayout creates the handler, so it must run before initData, whose
		// callbacks send messages to it.
		initUi();
		initSwipeRefreshLayout();
		initData(true);
	}

	/**
	 * 把对ui数据的操作写到此方法下
	 */
	private void initUi()
	{
		mAddAdmin.setText("添加");
		mTvTitle.setText(getResources().getString(R.string.my_add_admin_activity));
	}

	/**
	 * 下拉刷新初始化
	 */
	private void initSwipeRefreshLayout()
	{
		mSwipeLayout.setColorScheme(R.color.pink_light,
				R.color.background_red_pressed, R.color.background_red,
				R.color.background_color);

		mSwipeLayout
				.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener()
				{
					@Override
					public void onRefresh(
							SwipyRefreshLayoutDirection direction)
					{
						// TOP is a pull-down, which reloads from page 1; the other direction
						// appends the next page.
						if (direction == SwipyRefreshLayoutDirection.TOP)
						{
							initData(true);
						} else
						{
							initData(false);
						}
					}
				});
		// The no-argument Handler binds to the current thread's Looper, which is the main thread
		// here, so handleMessage can update views.
		clearMessage = new ClearMessage();
	}

	/**
	 * 初始化数据
	 */
	private void initData(boolean isLoad)
	{
		//重新加载时清空列表并从第一页开始请求
		if (isLoad && mAdminList != null)
		{
			// Emptying the list and notifying right away stops old rows from showing while page 1
			// is being fetched.
			mAdminList.clear();
			currentRequestNum = 1;
			if (mAddAdminAdapter != null)
			{
				mAddAdminAdapter.notifyDataSetChanged();
			}
		}
		JsonHttpResponseHandler handler = new JsonHttpResponseHandler()
		{
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response)
			{
				// Skips the reply if the activity was collected or is finishing.
				if (mWeak.get() != null && !mWeak.get().isFinishing())
				{
					try
					{
						LogUtil.d("AddAdministratorActivity", "initData-response" + response);
						int Code = response.getInt("Code");
						// The message text is not used, but a missing key throws JSONException and
						// so takes the failure path.
						response.getString("Message");
						if (Code == 1)
						{
							//员工列表
							JSONArray ja = response.getJSONArray("Company_EmployeeList");
							if (ja != null)
							{
								//转化为List<EmployeeList>
								ArrayList<EmployeeList> mEmployee = GsonUtil.fromJson(
										ja.toString(), new TypeToken<List<EmployeeList>>()
										{
										}.getType());
								if (mEmployee != null)
								{
									mAdminList.addAll(mEmployee);
									// The page number moves on only after a page has been parsed.
									// For example, once page 1 is added, the next pull-up asks for
									// page 2.
									currentRequestNum++;
									clearMessage.sendEmptyMessage(REFRESH_COMPLETE);
								}
							}
						} else
						{
							clearMessage.sendEmptyMessage(REFRESH_COMPLETE_FAILED);
						}
					} catch (JSONException e)
					{
						e.printStackTrace();
						clearMessage.sendEmptyMessage(REFRESH_COMPLETE_FAILED);
					}

				}
			}


			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
			{
				clearMessage.sendEmptyMessage(REFRESH_COMPLETE_FAILED);
			}

		};
		// Asks for 20 employees per page, using the page number as it stands at the moment of the
		// call.
		CompanyEmployeeUtil.post(mSessionID, mPlayerID, 20, currentRequestNum, mCompany_ID, handler);
	}

	/**
	 * 添加管理员
	 */
	private void addAdministrator()
	{
		if (mAdminList != null)
		{

			JsonHttpResponseHandler handler = new JsonHttpResponseHandler()
			{
				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response)
				{
					LogUtil.d("AddAdministratorActivity", "response" + response.toString());
					// Checks that the activity is still alive, as in initData.
					if (mWeak.get() != null && !mWeak.get().isFinishing())
					{
						try
						{
							int Code = response.getInt("Code");
							String message = response.getString("Message");
							if (Code == 1)
							{
								ToastUtil.showShort(mActivity, message);
								//重新获取员工列表
								initData(true);
								GetPlayerInformation getPlayerInformation = new GetPlayerInformation(
										mActivity, "notSkipActivity");
								//重新更新本地用户信息
								getPlayerInformation.writePlayerInfo();
							}
						} catch (JSONException e)
						{
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
				{
					LogUtil.d("AddAdministratorActivity", "reerrorResponsesponse" + errorResponse);
					// A failed add only stops any running refresh spinner.
					clearMessage.sendEmptyMessage(REFRESH_COMPLETE_FAILED);
				}

			};
			LogUtil.d("AddAdministratorActivity", "addAdministrator-mCompany_ID" +
					mCompany_ID + "---mEmployeeID" + mEmployeeID);
			AddAdministratorUtil.post(mSessionID, mPlayerID, mCompany_ID, mEmployeeID, handler);
		}
	}

	/**
	 * Runs on the main thread and applies the results of list requests to the ListView and the
	 * spinner.
	 */
	class ClearMessage extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (mWeak.get() == null || mWeak.get().isFinishing())
			{
				return;
			}
			switch (msg.what)
			{
				case REFRESH_COMPLETE:
					if (mAddAdminAdapter == null)
					{
						// The adapter is built on the first successful page. Its callback stores
						// the chosen employee's ID, which addAdministrator then posts.
						mAddAdminAdapter = new AddAdminAdapter(mActivity, mAdminList, new AddAdminAdapter.AddAdminAdpterCallBack()
						{
							@Override
							public void getEmployeeID(String EmployeeID)
							{
								mEmployeeID = EmployeeID;
							}
						});
						mAddAdminList.setAdapter(mAddAdminAdapter);
					} else
					{
						mAddAdminAdapter.notifyDataSetChanged();
					}
					// Stops the spinner whether the list was just built or refreshed.
					mSwipeLayout.setRefreshing(false);
					break;
				case REFRESH_COMPLETE_FAILED:
					mSwipeLayout.setRefreshing(false);
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
