/*
 * Fetches sign records through the shared interactive endpoint with the Sign_SignList action.
 * Paging, user type, date range and target player go as one Gson-built JSON string, not as
 * separate form fields.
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

public class SignStatisticsTodayUtil {


	public static void post(String SessionID, String PlayerID,int PageSize,int PageIndex,int UserType, String StartTime,String EndTime,String TargetPlayerID,
							ResponseHandlerInterface res) {
		String url = Constants.SERVER_ADDRESS + Constants.INTERFACE.INTERACTIVE;

		String key = Key.GeneraKey(SessionID);

		Gson gson = new Gson();
		RequestParams requestParams = new RequestParams();

		Map<String, Object> params=new HashMap<String, Object>();
		params.put("PageSize",PageSize);
		params.put("PageIndex",PageIndex);
		params.put("UserType",UserType);
		params.put("StartTime",StartTime);
		params.put("EndTime",EndTime);
		params.put("TargetPlayerID",TargetPlayerID);
		// Integer values become JSON numbers and strings stay quoted: PageSize 20 and StartTime
		// "x" give "PageSize":20 and "StartTime":"x". The keys come out in HashMap order.
		String json = gson.toJson(params);

		// The JSON field is keyed by the same name that is listed in Actions.
		requestParams.put("Sign_SignList", json);

		requestParams.put("PlayerID", PlayerID);
		requestParams.put("SessionID", SessionID);
		requestParams.put("Key", key);
		requestParams.put("Actions", "[\"Sign_SignList\"]");


		HttpUtil. post(url, requestParams, res);


	}
}
