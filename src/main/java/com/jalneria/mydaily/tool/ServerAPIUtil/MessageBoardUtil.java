/*
 * Builds one authenticated paged-list request for the Notice_MessList endpoint and sends it. The
 * URL is the server address plus the endpoint path. The session credentials are added before the
 * form goes to HttpUtil.post with the caller's handler.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class MessageBoardUtil {
	
	public static final String NOTICE_MESSLIST="/Notice_MessList.ashx";
	
   public static void post(String SessionID, String PlayerID, int PageSize, int PageIndex, int type, ResponseHandlerInterface res)
    {
        String url = Constants.SERVER_ADDRESS + NOTICE_MESSLIST;
        String key = Key.GeneraKey(SessionID);

        RequestParams params = new RequestParams();
        params.put("PlayerID", PlayerID);
        params.put("SessionID", SessionID);
        params.put("Key", key);
        // Actions is a literal JSON array string naming one action, the same name as the endpoint
        // path.
        params.put("Actions", "[\"Notice_MessList\"]");
        params.put("PageSize",PageSize );
        params.put("PageIndex",PageIndex );
        params.put("Type",type );
  
        HttpUtil.post(url, params, res);
    }

}
