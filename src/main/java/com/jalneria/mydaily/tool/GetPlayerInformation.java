/*
 * Fetches the signed-in player's profile from the server, caches it locally and can route to the
 * next screen. The constructor reads the player and session IDs once from LoginUtil.
 * writePlayerInfo then posts those IDs through UserInfoUtil, and all further work happens in the
 * asynchronous response handler. On code 1 the first PlayerInfo entry is parsed and saved through
 * LoginUtil. When the caller passed "skipActivity", that entry also picks between registration
 * completion, company joining and the sign-in index screen.
 */
package com.jalneria.mydaily.tool;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalneria.mydaily.activity.CompanyJoinActivity;
import com.jalneria.mydaily.activity.IndexSignActivity;
import com.jalneria.mydaily.activity.RegistFinishActivity;
import com.jalneria.mydaily.model.PlayerInfo;
import com.jalneria.mydaily.tool.ServerAPIUtil.UserInfoUtil;
import com.jalneria.mydaily.tool.Util.GsonUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetPlayerInformation {

	PlayerInfo playerInfo;
	private String mPlayerID;
	private String mSessionID;
	private Context mContext;
	private String playerInfoString;
	private String mSkipActivity;

	/**
	 * Navigation only happens when skipActivity equals the literal "skipActivity"; any other
	 * value, including null, only refreshes the cached data.
	 */
	public GetPlayerInformation(Context context, String skipActivity) {
		mContext = context;
		mSkipActivity = skipActivity;
		LoginUtil mLogin = new LoginUtil(context);
		mPlayerID = mLogin.getPlayerID();
		mSessionID = mLogin.getSessionID();
	}

	public void writePlayerInfo() {

		JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				try {

					String message = response.getString("Message");
					// Codes 2, 0 and -1 show the server's Message as a toast, code 1 carries the
					// profile, and any other code is ignored. A missing Message or Code key throws
					// and lands in the catch below.
					int code = response.getInt("Code");
					if (code == 2) {// 实际返回2

						ToastUtil.showShort(mContext, message);

					} else if (code == 1) {

						JSONArray ja = response.getJSONArray("PlayerInfo");// 返回是一个json数组
						// Only the first array element is used; an empty array throws and is
						// reported by the catch.
						playerInfoString = ja.getJSONObject(0).toString();
						LogUtil.d("Debug", "playerInfoString=" + playerInfoString);

						playerInfo = null;
						if (!TextUtils.isEmpty(playerInfoString)) {
							playerInfo = GsonUtil.fromJson(playerInfoString,
									PlayerInfo.class);
						} else {
							ToastUtil.showShort(mContext,
									"服务器出现问题，请重试");
						}

						// The raw JSON string, not the parsed object, is what gets saved under
						// "PlayerInfo".
						LoginUtil.saveInfo("PlayerInfo", playerInfoString,
								mContext);
						LoginUtil.saveHeadUrl("PlayerUrl", playerInfo.Img1,
								mContext);
						LoginUtil.ClearSave("PlayerSign",
								playerInfo.IsToDaySign, mContext);

						if (!TextUtils.isEmpty(String
								.valueOf(playerInfo.IsCompanyAdmin))) {
							LoginUtil.ClearSave("PlayerAdmin",
									playerInfo.IsCompanyAdmin, mContext);
						}

						if ("skipActivity".equals(mSkipActivity)) {

							// 如果NAME为空，则跳转至完成注册页面
							if (TextUtils.isEmpty(playerInfo.Name)) {
								// An empty Name is checked first, then an empty CompanyName; only
								// a player with both goes to IndexSignActivity. These intents
								// carry no FLAG_ACTIVITY_NEW_TASK, so mContext needs to be an
								// Activity.
								Intent intent = new Intent(mContext,
										RegistFinishActivity.class);
								mContext.startActivity(intent);
							} else {// 跳转至多企业选择
								if (TextUtils.isEmpty(playerInfo.CompanyName)) {
									Intent intent = new Intent(mContext,
											CompanyJoinActivity.class);
									mContext.startActivity(intent);
								} else {
									Intent intent = new Intent(mContext,
											IndexSignActivity.class);
									mContext.startActivity(intent);
								}
							}
						}
					} else if (code == 0) {// 实际返回0

						ToastUtil.showShort(mContext, message);

					} else if (code == -1) {// 实际返回-1

						ToastUtil.showShort(mContext, message);

					}
				} catch (Exception e) {

					// Any exception in the success path, including JSON or Gson failures, ends
					// here and is shown with the exception text appended.
					ToastUtil.showShort(mContext, "个人信息异常" + e);

				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				// The status code and error body are not inspected; the user only sees a generic
				// network message.
				ToastUtil.showShort(mContext, "个人信息写入失败请检查网络");
			}
		};
		UserInfoUtil.post(mSessionID, mPlayerID, handler);
	}

}
