/*
 * Requests a page of log statistics history from the interactive endpoint. The paging values are
 * wrapped into a JSON object with Gson and sent under a parameter named after the action itself.
 * The usual session fields, Key and Actions list go alongside it.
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

public class LogStatisticsHistoryUtil {

	public static void post(String SessionID, String PlayerID,
			int PageSize, int PageIndex, ResponseHandlerInterface res)
	{
		String url = Constants.SERVER_ADDRESS + Constants.INTERFACE.INTERACTIVE;
		String key = Key.GeneraKey(SessionID);
		Gson gson = new Gson();
		RequestParams requestParams = new RequestParams();
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("PageSize", PageSize); //每页条数
		params.put("PageIndex", PageIndex); //页码
		// For PageSize 10 and PageIndex 1 this yields JSON such as {"PageIndex":1,"PageSize":10},
		// with key order following the HashMap.
		String json = gson.toJson(params);
		requestParams.put("Log_Statistics_History", json);
		JSONArray Actions = new JSONArray();
		Actions.put("Log_Statistics_History");
		requestParams.put("PlayerID", PlayerID);
		requestParams.put("SessionID", SessionID);
		requestParams.put("Key", key);
		requestParams.put("Actions", "[\"Log_Statistics_History\"]");
		HttpUtil.post(url, requestParams, res);
	}
}
