/*
 * Posts the Company_Exit action for the player identified by PlayerID and SessionID, with the
 * session Key. No company ID is sent, so the request names only the player.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class ExitCompanyUtil {
	
	public static final String COMPANY_EXIT = "/Company_Exit.ashx";
	public static void post( String SessionID, String PlayerID,
			ResponseHandlerInterface res)
	{
		RequestParams params = new RequestParams();
		String url = Constants.SERVER_ADDRESS + COMPANY_EXIT;
		String key = Key.GeneraKey(SessionID);
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("Actions","[\"Company_Exit\"]");
		HttpUtil.post(url,params, res);
		
	}

}
