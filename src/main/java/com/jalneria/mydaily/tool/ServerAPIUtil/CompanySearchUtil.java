/*
 * Searches companies by name through the shared interactive endpoint. It names the Company_Search
 * action in Actions instead of using a dedicated path.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.json.JSONArray;

public class CompanySearchUtil {

	
	public static  void post( String SessionID, String PlayerID, String CompanyName,
								ResponseHandlerInterface res)
	{
		 RequestParams params = new RequestParams();

		 String url =Constants.SERVER_ADDRESS + Constants.INTERFACE.INTERACTIVE;//公司搜索request
		 String key = Key.GeneraKey(SessionID);
		 JSONArray Actions = new JSONArray();
		 Actions.put("Company_Search");
		 params.put("PlayerID", PlayerID);
		 params.put("SessionID", SessionID);
		 params.put("Key", key);
		 params.put("Actions", Actions);
		 // The search text goes out under Name without trimming or any checks.
		 params.put("Name", CompanyName);//公司名称
		 HttpUtil.post(url, params, res);
	}
}
