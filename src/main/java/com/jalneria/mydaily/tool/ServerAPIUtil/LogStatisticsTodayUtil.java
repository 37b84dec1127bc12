/*
 * Fetches one page of log entries for a target player from the Log_LogList endpoint; despite the
 * class name, nothing here limits the results to today. The caller's PlayerID, SessionID and Key
 * authenticate the call, and TargetPlayerID is a separate argument. Type chooses the log kind, and
 * Type and the two paging ints are added as text.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class LogStatisticsTodayUtil {

	/*日志列表*/
	public static final String LOG_LOG_LIST = "/Log_LogList.ashx";


	public static void post( String SessionID, String PlayerID,
			String TargetPlayerID,  int Type, int PageSize, int PageIndex,
			ResponseHandlerInterface res)
	{
		String url =Constants.SERVER_ADDRESS + LOG_LOG_LIST;
		String key = Key.GeneraKey(SessionID);

		RequestParams params = new RequestParams();
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("Actions", "[\"Log_LogList\"]");
		params.put("TargetPlayerID", TargetPlayerID); //执行用户ID
		params.put("Type", Type); //	0:　个人日志，1：公司日志//0<=Type<=1
		params.put("PageSize", PageSize);		//每页条数
		params.put("PageIndex", PageIndex);		//页码

		HttpUtil.post(url, params, res);
	}


	
}
