/*
 * Uploads a head image file to User_SetHeadImg. The File is attached under Img, alongside the
 * credential fields and the action name.
 */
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
	
   public static void post(String SessionID, String PlayerID, File Img, ResponseHandlerInterface res)
    {
        String url = Constants.SERVER_ADDRESS + USER_SET_HEAD_IMAGE;
        String key = Key.GeneraKey(SessionID);

        RequestParams params = new RequestParams();
        params.put("PlayerID", PlayerID);
        params.put("SessionID", SessionID);
        params.put("Key", key);

		// RequestParams.put throws FileNotFoundException for a null or missing file. In that case
		// the stack trace is printed and the request is still posted without the Img field.
		try {
			params.put("Img", Img);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		params.put("Actions", "[\"User_SetHead\"]");
        HttpUtil.post(url, params, res);
    }

}
