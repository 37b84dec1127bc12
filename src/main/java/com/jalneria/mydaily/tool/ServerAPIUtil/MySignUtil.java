package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class MySignUtil {
	
	public static final String SIGN_SIGN_LIST="/Sign_SignList.ashx";
	
   /**
    * All arguments are passed through unchanged; StartTime, EndTime and TargetPlayerID keep
    * whatever format the caller gives.
    */
   public static void post(String SessionID, String PlayerID, int PageSize, int PageIndex,int UserType, String StartTime,String EndTime,String TargetPlayerID, ResponseHandlerInterface res)
    {
        String url = Constants.SERVER_ADDRESS + SIGN_SIGN_LIST;
        String aa = Key.GeneraKey(SessionID);

        RequestParams params1 = new RequestParams();
        params1.put("PlayerID", PlayerID);
        params1.put("SessionID", SessionID);
        params1.put("Key", aa);
        // Unlike SignStatisticsTodayUtil, the list filters here go as separate top-level fields,
        // not packed into one JSON string.
        params1.put("Actions", "[\"Sign_SignList\"]");
        params1.put("PageSize",PageSize );
        params1.put("PageIndex",PageIndex );
        params1.put("UserType",UserType );
        params1.put("StartTime", StartTime);
        params1.put("EndTime", EndTime);
        params1.put("TargetPlayerID", TargetPlayerID);
        HttpUtil.post(url, params1, res);
    }

}
