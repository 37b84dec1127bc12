package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.File;
import java.io.FileNotFoundException;

public class UserSetHeadUtil {
	
	public static final String USER_SET_HEAD_IMAGE="/User_SetHeadImg.ashx";
	
   /**
    * Img is added as a file part next to the session fields, which makes this a multipart upload.
    */
   public static void post(String SessionID, String PlayerID, File Img, ResponseHandlerInterface res)
    {
        String url = Constants.SERVER_ADDRESS + USER_SET_HEAD_IMAGE;
        String aa = Key.GeneraKey(SessionID);

        RequestParams params1 = new RequestParams();
        params1.put("PlayerID", PlayerID);
        params1.put("SessionID", SessionID);
        params1.put("Key", aa);

		try {
			params1.put("Img", Img);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// The action name here is User_SetHead, while the endpoint path is User_SetHeadImg.
		params1.put("Actions", "[\"User_SetHead\"]");
        HttpUtil.post(url, params1, res);
    }

}
