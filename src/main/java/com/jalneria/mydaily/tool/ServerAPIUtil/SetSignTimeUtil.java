package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class SetSignTimeUtil {
	
	public static final String SIGN_SET_SIGN_TIME="/Sign_SetSignTime.ashx";
	
   /**
    * SignTime and EndWorkTime are sent as given. Neither their format nor their order relative to
    * each other is checked here.
    */
   public static void post(String SessionID, String PlayerID, String CompanyID, String SignTime, String EndWorkTime,ResponseHandlerInterface res)
    {
        String url = Constants.SERVER_ADDRESS + SIGN_SET_SIGN_TIME;
        String aa = Key.GeneraKey(SessionID);

        RequestParams params1 = new RequestParams();
        params1.put("PlayerID", PlayerID);
        params1.put("SessionID", SessionID);
        params1.put("Key", aa);
        // The action name matches the endpoint path SIGN_SET_SIGN_TIME.
        params1.put("Actions", "[\"Sign_SetSignTime\"]");
        params1.put("CompanyID",CompanyID );
        params1.put("SignTime",SignTime );
        params1.put("EndWorkTime", EndWorkTime);
  
        HttpUtil.post(url, params1, res);
    }

}
