/*
 * Generic channel that posts any action list to the shared interactive endpoint. The caller
 * supplies the Actions text in the JSON array form other helpers hard-code, such as
 * ["Company_Exit"]. The session Key is computed and added here.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * 所有接口通道 。通知服务器 
 */
public class BackSysUtil {
	   
	public static  void post( String SessionID, String PlayerID,
			String Actions,ResponseHandlerInterface res)
	{
		RequestParams params = new RequestParams();
		String url =Constants.SERVER_ADDRESS + Constants.INTERFACE.INTERACTIVE;
		String key = Key.GeneraKey(SessionID);
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("Actions",Actions);
		HttpUtil.post(url, params, res);
	}
	 
}
