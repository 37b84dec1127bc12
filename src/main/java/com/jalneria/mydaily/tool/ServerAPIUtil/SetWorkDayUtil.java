/*
 * Sends a company's weekly working-day settings to Company_SetWorkDay. It uses seven separate
 * integer fields, one per weekday, plus CompanyID and the session credentials.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class SetWorkDayUtil  {
	
	public static final String COMPANY_SET_WORKDAY="/Company_SetWorkDay.ashx";
	
   /**
    * The day arguments are positional and all int, so swapping two of them still compiles. They
    * run Monday through Sunday, and each value goes to the field of the same name.
    */
   public static void post(String SessionID, String PlayerID, String CompanyID,int Monday,int Tuesday, int Wednesday,int Thursday,int Friday,int  Saturday,
		   int Sunday, ResponseHandlerInterface res)
    {
        String url = Constants.SERVER_ADDRESS + COMPANY_SET_WORKDAY;
        String key = Key.GeneraKey(SessionID);

        RequestParams params = new RequestParams();
        params.put("PlayerID", PlayerID);
        params.put("SessionID", SessionID);
        params.put("Key", key);
        params.put("Actions", "[\"Company_SetWorkDay\"]");
        params.put("CompanyID",CompanyID );
        // Each day's int is sent as its decimal text, so Monday 1 becomes "1".
        params.put("Monday",Monday );
        params.put("Tuesday",Tuesday );
        params.put("Wednesday",Wednesday );
        params.put("Thursday",Thursday );
        params.put("Friday",Friday );
        params.put("Saturday",Saturday );
        params.put("Sunday",Sunday );
  
        HttpUtil.post(url, params, res);
    }

}
