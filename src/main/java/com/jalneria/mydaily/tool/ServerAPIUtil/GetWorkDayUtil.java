/*
 * Asks the Company_GetWorkDay endpoint for a company's work-day data. It sends the company ID with
 * the player's session fields, Key and the matching Actions entry, and the result reaches only the
 * handler passed in.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class GetWorkDayUtil {
     /*获取工作日*/
	public static final String COMPANY_GET_WORKDAY="/Company_GetWorkDay.ashx";

     public static void post(String SessionID, String PlayerID,
    		 String CompanyID, ResponseHandlerInterface res)
     {
		String url = Constants.SERVER_ADDRESS + COMPANY_GET_WORKDAY;
		String key = Key.GeneraKey(SessionID);
		RequestParams params = new RequestParams();
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("Actions", "[\"Company_GetWorkDay\"]");
		params.put("CompanyID", CompanyID);
		HttpUtil.post(url,params, res);
	}
}
