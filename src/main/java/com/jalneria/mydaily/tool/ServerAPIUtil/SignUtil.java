package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class SignUtil {
    public static final String SIGN_RECORD="/Sign_Record.ashx";
   
	
	
    /**
     * Location and network values go as separate form fields here, whereas SignLeaveUtil packs
     * them into one JSON string.
     */
    public static void post(String SessionID, String PlayerID, String Lat, String Lng, String Wifi, String IP, 
    		String MAC,String Device,int Model, ResponseHandlerInterface res)
    {
        String url = Constants.SERVER_ADDRESS + SIGN_RECORD;
        // The key must be derived from the same SessionID that is sent in this request.
        String aa = Key.GeneraKey(SessionID);

        RequestParams params1 = new RequestParams();
        params1.put("PlayerID", PlayerID);
        params1.put("SessionID", SessionID);
        params1.put("Key", aa);
        params1.put("Actions", "[\"Sign_Record\"]");
        params1.put("Lat",Lat );
        params1.put("Lng",Lng );
        params1.put("Wifi",Wifi );
        params1.put("IP",IP );
        params1.put("MAC",MAC );
        params1.put("Device",Device );
        params1.put("Model",Model );
        HttpUtil.post(url, params1, res);
    }

}
