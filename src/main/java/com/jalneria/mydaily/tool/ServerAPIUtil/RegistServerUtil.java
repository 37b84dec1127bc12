/*
 * Wraps two account-registration calls that send no session or key fields. Unlike the other
 * request builders, they take their URLs whole from Constants.INTERFACE rather than prefixing the
 * server address.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.ResponseHandlerInterface;

 public class RegistServerUtil {

    
	/**
	 * Sent as a POST form (the password stays out of the URL), with no SessionID or Key.
	 */
	public static void CommunityLiveRegistration(String Phone, String Password, String VerifyCode,String InvitationCode, String PlatformID, String DeviceModel
    		,  String OSVersion, String Version, ResponseHandlerInterface res) {
    	// Parameters are collected in HttpParams, not in the loopj RequestParams that the
    	// session-based calls use.
    	HttpParams params = new HttpParams();
    	params.add("Phone", Phone);
    	params.add("Password", Password);
    	params.add("VerifyCode", VerifyCode);
    	params.add("InvitationCode", InvitationCode);
    	params.add("PlatformID", PlatformID);
    	params.add("DeviceModel", DeviceModel);
    	params.add("OSVersion", OSVersion);
    	params.add("Version", Version);
     	
    	String url = Constants.INTERFACE.Register;
        HttpUtil.post(url,  params, res);
    }
	/**
	 * Checks a phone number with HttpUtil.get instead of post. It sends Phone with an empty
	 * VerifyCode and a fixed PlatformID of "1", and has no password or device fields.
	 */
	public static void checkPhoneIsRegister(String Phone, ResponseHandlerInterface res) {
    	HttpParams params = new HttpParams();
    	params.add("Phone", Phone);
    	params.add("VerifyCode", "");
    	params.add("PlatformID", "1");
    	String url = Constants.INTERFACE.CommunityAddress;
        HttpUtil.get(url,  params, res);
    }
}
