package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class ReleaseAnnounceUtil {
	
	public static final String NOTICE_ADD="/Notice_Add.ashx";
	
   /**
    * AnnouncementContent is sent under the field name Content. Type and State pass through as
    * integers with no range check.
    */
   public static void post(String SessionID, String PlayerID, String AnnouncementContent, int Type,int State, ResponseHandlerInterface res)
    {
        String url = Constants.SERVER_ADDRESS + NOTICE_ADD;
        String aa = Key.GeneraKey(SessionID);

        RequestParams params1 = new RequestParams();
        params1.put("PlayerID", PlayerID);
        params1.put("SessionID", SessionID);
        params1.put("Key", aa);
        // The action name matches the endpoint path NOTICE_ADD.
        params1.put("Actions", "[\"Notice_Add\"]");
        params1.put("Content",AnnouncementContent );
        params1.put("Type",Type );
        params1.put("State", State);
  
        HttpUtil.post(url, params1, res);
    }

}
