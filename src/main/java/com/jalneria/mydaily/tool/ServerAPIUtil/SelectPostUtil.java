/*
 * Looks up posts by name within one company through Select_PostCP. It sends the credentials,
 * CompanyID and the search text, with paging fixed at page 1 of size 100.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.json.JSONArray;

public class SelectPostUtil {
	
	public static final String SELECT_POST_CP="/Select_PostCP.ashx";
	
	
	public static void select_PostCP(String SessionID,String PlayerID, String CompanyID,String PostName, ResponseHandlerInterface res) {
		RequestParams params = new RequestParams();
        String url = Constants.SERVER_ADDRESS + SELECT_POST_CP;

        String key = Key.GeneraKey(SessionID);

        JSONArray Actions = new JSONArray();
        Actions.put("Select_PostCP");
        params.put("PlayerID", PlayerID);
        params.put("SessionID", SessionID);
        params.put("Key", key);
        // As in the industry search, Actions is a JSONArray object rather than a literal string.
        params.put("Actions", Actions);
        params.put("CompanyID", CompanyID);
        // PostName travels under the field name Name, the same key the industry search uses for
        // its search text.
        params.put("Name",PostName );
        params.put("PageSize",100 );
		params.put("PageIndex",1 );

        HttpUtil.post(url, params, res);
    }

}
