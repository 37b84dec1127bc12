/*
 * Request parameters that sign themselves when their query string is built. Each parameter can be
 * flagged to stay out of the signature. When getParamString runs, it adds a timestamp t and joins
 * the included pairs as raw, unencoded name=value text. It hashes that text with
 * MD5Utils.GetMD5CodeForMethod, adds the result as auth, and returns the URL-encoded form of every
 * parameter. Because t is added before signing it is covered by auth, and auth is added afterwards
 * so it never signs itself.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.tool.Util.MD5Utils;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * 请求参数，生成查询串时附加时间戳和MD5签名
 */
public class HttpParams extends RequestParams{

	public enum AUTH_TYPE{TRUE, FALSE}
    HashMap<String, AUTH_TYPE> mParamAuth = new HashMap<>();
    
    private String getParamsString(){
        return URLEncodedUtils.format(getParamsList(), contentEncoding);
    }
    
    private String getParamsOriginalString(){
        List<BasicNameValuePair> ls = getParamsList();
        StringBuffer sb = new StringBuffer();
        for(BasicNameValuePair base: ls){
        	AUTH_TYPE type = mParamAuth.get(base.getName());
        	// Only an explicit FALSE excludes a pair; names added without a flag are signed. For
        	// example, pairs a=1, b=2 (flagged FALSE) and t=5 give a=1&t=5.
        	if(type != null && type == AUTH_TYPE.FALSE){
        		continue;
        	}
            sb.append(base.getName());
            sb.append("=");
            sb.append(base.getValue());
            sb.append("&");
        }
        //delete the last & char
        if(sb.length() != 0)
        	sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
    
	public void add(String key, String value, AUTH_TYPE auth) {
		super.add(key, value);
		mParamAuth.put(key, auth);
	}
	
	@Override 
	protected String getParamString(){
		
		add("t", String.valueOf(System.currentTimeMillis()));

        String paramString = getParamsOriginalString();
        String auth = MD5Utils.GetMD5CodeForMethod(paramString);
        add("auth", auth);

        return getParamsString();
    }

}
