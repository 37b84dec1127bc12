/*
 * Searches industries by name through Select_Industry. PageSize is fixed at 100 and PageIndex at
 * 1, so callers get the first page only and have no paging arguments.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.json.JSONArray;

public class SelectIndustryUtil {
	
	public static final String SELECT_INDUSTRY="/Select_Industry.ashx";

	public static void SelectIndustry(String SessionID, String PlayerID, String IndustryName, ResponseHandlerInterface res) {
		RequestParams params = new RequestParams();
        String url = Constants.SERVER_ADDRESS + SELECT_INDUSTRY;

		String key = Key.GeneraKey(SessionID);

		JSONArray Actions = new JSONArray();
		Actions.put("Select_Industry");
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		// Actions is put as a JSONArray object holding one name, not as the literal string form
		// used by most other builders.
		params.put("Actions", Actions);
		params.put("Name", IndustryName);
		params.put("PageSize",100 );
		params.put("PageIndex",1 );
        HttpUtil.post(url, params, res);
    }
}
