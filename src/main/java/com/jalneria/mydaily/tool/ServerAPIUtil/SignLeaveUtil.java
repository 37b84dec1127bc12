/*
 * Records a sign-out through the shared interactive endpoint. Gson packs the location, network and
 * device details into one JSON string under the Sign_Leave field. The flat credential fields and
 * the matching action name go beside it.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.HashMap;
import java.util.Map;

public  class SignLeaveUtil {



	public static void post(String SessionID,  String PlayerID, String Lat, String Lng, String Wifi, String IP,
													String MAC,String Device, ResponseHandlerInterface res) {
		String url = Constants.SERVER_ADDRESS + Constants.INTERFACE.INTERACTIVE;

		String key = Key.GeneraKey(SessionID);

		Map<String, Object> params=new HashMap<String, Object>();
		params.put("Lat",Lat);
		params.put("Lng",Lng);
		params.put("Wifi",Wifi);
		params.put("IP",IP);
		params.put("MAC",MAC);
		params.put("Device",Device);
		Gson gson = new Gson();
		// Lat and Lng stay strings, so Gson writes them quoted, giving "Lat":"31.2" rather than a
		// JSON number.
		String json = gson.toJson(params);


		RequestParams requestParams = new RequestParams();
		requestParams.put("PlayerID",PlayerID );
		requestParams.put("SessionID", SessionID);
		requestParams.put("Key", key);
		requestParams.put("Actions", "[\"Sign_Leave\"]");
		requestParams.put("Sign_Leave",json);

		HttpUtil.post(url, requestParams, res);
	}




}
