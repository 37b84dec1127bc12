/*
 * Requests a page of the caller's own log through the shared interactive endpoint. The paging
 * values are packed into one JSON string stored under the action's name. The session credentials
 * travel beside it as ordinary form fields.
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

import org.json.JSONArray;

public class PersonLogRecordingUtil {


	public static void post(String SessionID, String PlayerID,int PageSize,int PageIndex, ResponseHandlerInterface res) {
		String url = Constants.SERVER_ADDRESS + Constants.INTERFACE.INTERACTIVE;

		String key = Key.GeneraKey(SessionID);
		Gson gson = new Gson();
		RequestParams requestParams = new RequestParams();

		Map<String, Object> params=new HashMap<String, Object>();
		params.put("PageSize",PageSize);
		params.put("PageIndex",PageIndex);
		// With PageSize 10 and PageIndex 1, Gson yields {"PageSize":10,"PageIndex":1}, though
		// HashMap may put the two keys in either order.
		String json = gson.toJson(params);

		requestParams.put("Log_MyLog", json);

		JSONArray Actions = new JSONArray();
		Actions.put("Log_MyLog");
		requestParams.put("PlayerID", PlayerID);
		requestParams.put("SessionID", SessionID);
		requestParams.put("Key", key);
		requestParams.put("Actions", "[\"Log_MyLog\"]");

		HttpUtil.post(url, requestParams, res);


	}
}
