/*
 * Logs in with phone and password by posting to Constants.INTERFACE.Login used as the whole URL,
 * not SERVER_ADDRESS plus a path. It uses HttpParams, and its two-argument add leaves every field
 * in the signature. No session fields or Key are sent.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.ResponseHandlerInterface;

public class LoginServerUtil {

	
	public static  void post(String phone,String pwd,String version,
							String DeviceModel,String OSVersion,
							ResponseHandlerInterface resp)
	{ 
		//设置 后台登陆url
		String url =Constants.INTERFACE.Login; 
		HttpParams params = new HttpParams();
		params.add("Phone",phone);    	//电话号码
		params.add("Password",pwd); 	//登陆密码
		params.add("PlatformID", "1");  	//平台	(PlatformID=1)
		params.add("Version", version);		
		params.add("DeviceModel",DeviceModel); //设备信息
		params.add("OSVersion",OSVersion); //操作系统版本
		HttpUtil.post(url,params , resp);
		
	}
	
	
	
}
