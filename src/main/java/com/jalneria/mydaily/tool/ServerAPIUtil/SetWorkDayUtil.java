package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class SetWorkDayUtil  {
	
	public static final String COMPANY_SET_WORKDAY="/Company_SetWorkDay.ashx";
	
   /**
    * Takes one int per weekday. Each is sent as its own field named after the day, with no range
    * check.
    */
   public static void post(String SessionID, String PlayerID, String CompanyID,int Monday,int Tuesday, int Wednesday,int Thursday,int Friday,int  Saturday,
		   int Sunday, ResponseHandlerInterface res)
    {
        String url = Constants.SERVER_ADDRESS + COMPANY_SET_WORKDAY;
        String aa = Key.GeneraKey(SessionID);

        RequestParams params1 = new RequestParams();
        params1.put("PlayerID", PlayerID);
        params1.put("SessionID", SessionID);
        params1.put("Key", aa);
        params1.put("Actions", "[\"Company_SetWorkDay\"]");
        // All seven days go out on every call, so each request always carries the full week.
        params1.put("CompanyID",CompanyID );
        params1.put("Monday",Monday );
        params1.put("Tuesday",Tuesday );
        params1.put("Wednesday",Wednesday );
        params1.put("Thursday",Thursday );
        params1.put("Friday",Friday );
        params1.put("Saturday",Saturday );
        params1.put("Sunday",Sunday );
  
        HttpUtil.post(url, params1, res);
    }

}
