/*
 * Creates a company by posting its name, area, industry, registration value, scale, location and
 * network details to the Company_Add endpoint. The player's session fields and Key go with them.
 * The reply is delivered to the caller's handler through HttpUtil.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.json.JSONArray;

public class CompanyAddUtil {
    //创建公司
    public static final String COMPANY_ADD = "/Company_Add.ashx";

	 public static void post( String SessionID, String PlayerID,
                             String Name, String AreaID, String IndustryID, String Register,
                             int Scale,String Lat, String Lng, String Wifi, String IP,
                             ResponseHandlerInterface res)
	 {
		 RequestParams params = new RequestParams();

		 String url = Constants.SERVER_ADDRESS + COMPANY_ADD;//公司添加request
		 String key = Key.GeneraKey(SessionID);
		 JSONArray Actions = new JSONArray();
		 Actions.put("Company_Add");
		 params.put("PlayerID", PlayerID);
		 params.put("SessionID", SessionID);
		 params.put("Key", key);
		 // Actions is put as a JSONArray object holding the single name Company_Add. Several other
		 // helpers put the same kind of list as a ready-made string instead.
		 params.put("Actions", Actions);
		 params.put("Name", Name);
		 params.put("AreaID", AreaID);
		 params.put("IndustryID",IndustryID);
		 params.put("Register", Register);
		 params.put("Scale",Scale);
		 params.put("Lat",Lat);
		 params.put("Lng",Lng);
		 params.put("Wifi", Wifi);
		 params.put("IP",IP);
		 HttpUtil.post(url,params, res);
	 }

}
