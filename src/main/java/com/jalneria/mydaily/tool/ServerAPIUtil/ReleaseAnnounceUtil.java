/*
 * Posts a new announcement to Notice_Add. The caller's text goes out as the Content field, next to
 * the integer Type and State codes. The usual PlayerID, SessionID, Key and Actions fields come
 * first.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class ReleaseAnnounceUtil {
	
	public static final String NOTICE_ADD="/Notice_Add.ashx";
	
   public static void post(String SessionID, String PlayerID, String AnnouncementContent, int Type,int State, ResponseHandlerInterface res)
    {
        String url = Constants.SERVER_ADDRESS + NOTICE_ADD;
        String key = Key.GeneraKey(SessionID);

        RequestParams params = new RequestParams();
        params.put("PlayerID", PlayerID);
        params.put("SessionID", SessionID);
        params.put("Key", key);
        params.put("Actions", "[\"Notice_Add\"]");
        // The parameter AnnouncementContent is sent under the field name Content, so the wire name
        // differs from the Java name.
        params.put("Content",AnnouncementContent );
        params.put("Type",Type );
        params.put("State", State);
  
        HttpUtil.post(url, params, res);
    }

}
