/*
 * Saves a company's sign-in and end-of-work times through Sign_SetSignTime. Both times are strings
 * formatted by the caller and passed through untouched, so their format is set outside this code.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class SetSignTimeUtil {
	
	public static final String SIGN_SET_SIGN_TIME="/Sign_SetSignTime.ashx";
	
   public static void post(String SessionID, String PlayerID, String CompanyID, String SignTime, String EndWorkTime,ResponseHandlerInterface res)
    {
        // The endpoint path is appended directly to the server address, so the constant has to
        // keep its leading slash.
        String url = Constants.SERVER_ADDRESS + SIGN_SET_SIGN_TIME;
        String key = Key.GeneraKey(SessionID);

        RequestParams params = new RequestParams();
        params.put("PlayerID", PlayerID);
        params.put("SessionID", SessionID);
        params.put("Key", key);
        params.put("Actions", "[\"Sign_SetSignTime\"]");
        params.put("CompanyID",CompanyID );
        params.put("SignTime",SignTime );
        params.put("EndWorkTime", EndWorkTime);
  
        HttpUtil.post(url, params, res);
    }

}
