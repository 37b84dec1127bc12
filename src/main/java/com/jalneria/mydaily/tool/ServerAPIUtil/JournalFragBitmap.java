/*
 * Posts caller-built parameters to the interactive endpoint through its own static AsyncHttpClient
 * rather than HttpUtil, so no session Key is added here. Because json is empty, the target is the
 * endpoint URL unchanged.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class JournalFragBitmap {

    static String url = Constants.SERVER_ADDRESS + Constants.INTERFACE.INTERACTIVE;
    static String json = "";
    private static AsyncHttpClient client = new AsyncHttpClient();

    static {
        // The retry count is capped at 3 first, then setTimeout(3000) applies a 3000 ms timeout to
        // every request from this shared client.
        client.setMaxRetriesAndTimeout(3, 9000);
        client.setTimeout(3000);
    }

	public static void post(RequestParams params, ResponseHandlerInterface res){

        String urlString = url + json;
        client.post(urlString, params, res);
    }
	
	
}
