/*
 * Holds two profile-update calls that share the credential fields and the User_Attribute action
 * name but post to different endpoints. post sends the full profile, including company, post, join
 * date and admin flag. userInfoCompelete sends only name, sex and birthday.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class UserAttributeUtil {

	public static final String USER_ATTRIBUTE = "/User_Attribute.ashx";

	public static final String USER_INFO_COMPELETE = "/UserInfoCompelete.ashx";


	/**
	 * The int isAdmin is sent under the field name IsCompanyAdmin. Birthday and JoinCompanyTime
	 * pass through as strings formatted by the caller.
	 */
	public static void post(String SessionID, String PlayerID, String Name, int Sex,
							String Birthday, String CompanyID, String PostID,
							String JoinCompanyTime, int isAdmin, ResponseHandlerInterface res)
	{
		String url = Constants.SERVER_ADDRESS + USER_ATTRIBUTE;
		String key = Key.GeneraKey(SessionID);

		RequestParams params = new RequestParams();
		params.put("Name", Name);
		params.put("Sex", Sex);
		params.put("Birthday", Birthday);
		params.put("CompanyID",CompanyID );
		params.put("PostID", PostID);

		params.put("JoinCompanyTime",JoinCompanyTime );

		params.put("IsCompanyAdmin", isAdmin);

		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("Actions", "[\"User_Attribute\"]");

		HttpUtil.post(url, params, res);
	}

	/**
	 * Uses the same field names as post for Name, Sex and Birthday, so both endpoints receive the
	 * same keys for those values.
	 */
	public static void userInfoCompelete(String SessionID, String PlayerID, String Name, int Sex, String Birthday,
										 ResponseHandlerInterface res)
	{
		String url = Constants.SERVER_ADDRESS + USER_INFO_COMPELETE;

		String key = Key.GeneraKey(SessionID);

		RequestParams params = new RequestParams();
		params.put("Name", Name);
		params.put("Sex", Sex);
		params.put("Birthday", Birthday);

		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("Actions", "[\"User_Attribute\"]");

		HttpUtil.post(url, params, res);
	}

}
