/*
 * Sends one POST asking the server to make a player an administrator of a company. The request
 * carries the caller's PlayerID and SessionID, a Key derived from that session by Key.GeneraKey,
 * the Company_AddAdministrator action, the company ID, and the EmployeeID argument under the name
 * AddPlayerID. The reply goes only to the handler passed in.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class AddAdministratorUtil {

	public static final String COMPANY_ADD_ADMINISTRATOR="/Company_AddAdministrator.ashx";


	public static void post(String SessionID, String PlayerID, String  Company_ID,
			 String EmployeeID,ResponseHandlerInterface res)
	{
		String url = Constants.SERVER_ADDRESS + COMPANY_ADD_ADMINISTRATOR;
		String key = Key.GeneraKey(SessionID);
		RequestParams params = new RequestParams();
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("Actions", "[\"Company_AddAdministrator\"]");
		params.put("CompanyID", Company_ID); //公司ID
		params.put("AddPlayerID", EmployeeID); //加入玩家ID
		HttpUtil.post(url,params, res);
	}


}
