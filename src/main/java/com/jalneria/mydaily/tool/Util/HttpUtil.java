/*
 * Forwards GET and POST requests, with their parameters and response handler, to one static
 * AsyncHttpClient, so any setting on that client applies to every call.
 */
package com.jalneria.mydaily.tool.Util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * 全部接口共用一个AsyncHttpClient
 */
public class HttpUtil {
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, ResponseHandlerInterface res) {
        client.get(url, params, res);
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface res) {
        client.post(url, params, res);
    }
}
