/*
 * Sends a paged Sign_SignList query as flat form fields and hands them to HttpUtil.post with the
 * caller's response handler. The session credentials go first, then paging, user type, the start
 * and end times and the target player.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class MySignUtil {
	
	public static final String SIGN_SIGN_LIST="/Sign_SignList.ashx";
	
   public static void post(String SessionID, String PlayerID, int PageSize, int PageIndex,int UserType, String StartTime,String EndTime,String TargetPlayerID, ResponseHandlerInterface res)
    {
        String url = Constants.SERVER_ADDRESS + SIGN_SIGN_LIST;
        // The key is derived from the session ID alone, so PlayerID plays no part in it.
        String key = Key.GeneraKey(SessionID);

        RequestParams params = new RequestParams();
        params.put("PlayerID", PlayerID);
        params.put("SessionID", SessionID);
        params.put("Key", key);
        params.put("Actions", "[\"Sign_SignList\"]");
        // The int paging fields are sent as their decimal text, so PageSize 20 becomes "20".
        params.put("PageSize",PageSize );
        params.put("PageIndex",PageIndex );
        params.put("UserType",UserType );
        params.put("StartTime", StartTime);
        params.put("EndTime", EndTime);
        params.put("TargetPlayerID", TargetPlayerID);
        HttpUtil.post(url, params, res);
    }

}
