/*
 * Requests the information for PlayerID from User_Information. It sends only PlayerID, SessionID,
 * the derived Key and the action list, with no other payload.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.json.JSONArray;

/**************
 *
 *  获取用户信息URL连接设置
 */
public class UserInfoUtil {
	public static final String USER_INFORMATION="/User_Information.ashx";

    public static void post(String SessionID, String PlayerID, ResponseHandlerInterface res)
    {
		RequestParams params = new RequestParams();
		String url = Constants.SERVER_ADDRESS + USER_INFORMATION;

        String key = Key.GeneraKey(SessionID);

    	String Action = "User_Information";
    	// The single action name is wrapped in a JSONArray object rather than given as the literal
    	// string that most other builders use.
    	JSONArray Actions = new JSONArray();
    	Actions.put(Action);
        params.put("PlayerID", PlayerID);
        params.put("SessionID", SessionID);
        params.put("Key", key);
        params.put("Actions", Actions);

        HttpUtil.post(url, params, res);
    }

}
