/*
 * Binds, unbinds and records push delivery for a device against three push endpoints. Each call
 * posts the player's PlayerID, SessionID and session Key plus device details through HttpUtil. The
 * reply goes to a JsonHttpResponseHandler, so callers must supply a JSON-parsing handler rather
 * than any ResponseHandlerInterface. Binding and unbinding send exactly the same parameter set and
 * differ only in the endpoint path.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class BaiDuPushUtil {
	//  百度推送动作
	public static final String PUSH_BINDING = "/PushBinding.ashx";
	public static final String PUSH_UN_BIND = "/PushUnbind.ashx";
	public static final String PUSH_RECORD_STATE = "/PushRecordState.ashx";
	
	/**
	 * Push后台绑定 
	 * @param DeviceType 设备类型：1：IOS 2：安卓 3：WP
	 * @param DeviceIdentity 设备被识别符
	 *
	 */
	public static  void pushBinding( String SessionID, String PlayerID, 
			String DeviceType, String DeviceIdentity, JsonHttpResponseHandler res)
	{
		RequestParams params = new RequestParams();
		String url = Constants.SERVER_ADDRESS + PUSH_BINDING;
		String key = Key.GeneraKey(SessionID);
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("DeviceType", DeviceType);
		// Both device arguments are strings, so the type code is passed as text such as "2" rather
		// than as an int.
		params.put("DeviceIdentity", DeviceIdentity);
		HttpUtil.post(url, params, res);
	}
	
	/**
	 * baidu 取消绑定
	 * @param DeviceType 设备类型：1：IOS 2：安卓 3：WP
	 * @param DeviceIdentity
	 * @param res
	 */
	public static void pushUnbind( String SessionID, String PlayerID, 
			String DeviceType, String DeviceIdentity, JsonHttpResponseHandler res)
	{
		RequestParams params = new RequestParams();
		String url = Constants.SERVER_ADDRESS + PUSH_UN_BIND;
		String key = Key.GeneraKey(SessionID);
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("DeviceType", DeviceType);
		params.put("DeviceIdentity", DeviceIdentity);
		HttpUtil.post(url, params, res);
	}
	
	
	
	
	/**
	 * 推送迹录
	 * @param DeviceType  1:ios  2:安卓  3:WP
	 * @param PushType '0：用户通知，1站内信，2推送'
	 * @param JumpType //跳转对象类型）
	 * @param WebUrl   //html5
	 * 
	 */
	public static void pushRecordState( String SessionID, String PlayerID,
			String DeviceType, String PushType, String JumpType,String WebUrl,
			JsonHttpResponseHandler res)
	{
		RequestParams params = new RequestParams();
		String url = Constants.SERVER_ADDRESS + PUSH_RECORD_STATE;
		String key = Key.GeneraKey(SessionID);
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("DeviceType", DeviceType);
		// No DeviceIdentity is sent here, unlike the bind and unbind calls; the push details
		// travel as plain strings in their place.
		params.put("PushType", PushType);
		params.put("JumpType", JumpType);
		params.put("WebUrl",WebUrl); 
		HttpUtil.post(url, params, res);
	}
	
	
	
	
	
	
	
	
}
