/*
 * Adds a daily log entry by posting a title, today's and tomorrow's content and a creation time to
 * the Log_Add endpoint. The player's session fields, Key and the Log_Add action are sent with
 * them.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class LogAddUtil {
	
	/*添加日志*/
	public static final String LOG_ADD = "/Log_Add.ashx";
	/**
	 * 用户在日志后台添加日志接口
	 * @param SessionID
	 * @param PlayerID
	 * @param Title
	 * @param TodayContent
	 * @param TomorContent
	 * @param LogCreateTime
	 * @param res
	 */
	public static  void post( String SessionID, String PlayerID,
			String Title,String TodayContent, String TomorContent,String LogCreateTime, ResponseHandlerInterface res)
	{
		String url = Constants.SERVER_ADDRESS + LOG_ADD;
		String key = Key.GeneraKey(SessionID);
		RequestParams params = new RequestParams();
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("Actions", "[\"Log_Add\"]");
		params.put("Title", Title);
		params.put("TodayContent", TodayContent);
		params.put("TomorContent", TomorContent);
		// The creation time is sent under the name otherTime rather than LogCreateTime. It is
		// passed as text in whatever format the caller supplies.
		params.put("otherTime", LogCreateTime);
		HttpUtil.post(url, params, res);
		        
	}	
	

	
	
}
