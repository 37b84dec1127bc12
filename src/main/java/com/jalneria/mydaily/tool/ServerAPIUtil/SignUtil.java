/*
 * Posts one sign-in record to Sign_Record with location, network and device details as flat form
 * fields. The sign-out call differs: it packs the same details into JSON on the interactive
 * endpoint.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class SignUtil {
    public static final String SIGN_RECORD="/Sign_Record.ashx";
   
	
	
    public static void post(String SessionID, String PlayerID, String Lat, String Lng, String Wifi, String IP, 
    		String MAC,String Device,int Model, ResponseHandlerInterface res)
    {
        String url = Constants.SERVER_ADDRESS + SIGN_RECORD;
        String key = Key.GeneraKey(SessionID);

        RequestParams params = new RequestParams();
        params.put("PlayerID", PlayerID);
        params.put("SessionID", SessionID);
        params.put("Key", key);
        params.put("Actions", "[\"Sign_Record\"]");
        params.put("Lat",Lat );
        params.put("Lng",Lng );
        params.put("Wifi",Wifi );
        params.put("IP",IP );
        params.put("MAC",MAC );
        params.put("Device",Device );
        // Model is the only int among the sign details and is sent as decimal text, while Lat and
        // Lng pass through as the strings given.
        params.put("Model",Model );
        HttpUtil.post(url, params, res);
    }

}
