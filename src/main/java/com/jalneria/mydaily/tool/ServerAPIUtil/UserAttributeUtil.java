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
	 * Sends profile and company fields together. isAdmin goes out under the name IsCompanyAdmin,
	 * and it and Sex are plain ints with no range check.
	 */
	public static void post(String SessionID, String PlayerID, String Name, int Sex,
							String Birthday, String CompanyID, String PostID,
							String JoinCompanyTime, int isAdmin, ResponseHandlerInterface res)
	{
		String url = Constants.SERVER_ADDRESS + USER_ATTRIBUTE;
		String aa = Key.GeneraKey(SessionID);

		RequestParams params1 = new RequestParams();
		params1.put("Name", Name);
		params1.put("Sex", Sex);
		params1.put("Birthday", Birthday);
		params1.put("CompanyID",CompanyID );
		params1.put("PostID", PostID);

		params1.put("JoinCompanyTime",JoinCompanyTime );

		params1.put("IsCompanyAdmin", isAdmin);

		params1.put("PlayerID", PlayerID);
		params1.put("SessionID", SessionID);
		params1.put("Key", aa);
		params1.put("Actions", "[\"User_Attribute\"]");

		HttpUtil.post(url, params1, res);
	}

	/**
	 * Posts only Name, Sex and Birthday to a separate endpoint. The company, post and join-time
	 * fields are not sent.
	 */
	public static void userInfoCompelete(String SessionID, String PlayerID, String Name, int Sex, String Birthday,
										 ResponseHandlerInterface res)
	{
		String url = Constants.SERVER_ADDRESS + USER_INFO_COMPELETE;

		String aa = Key.GeneraKey(SessionID);

		RequestParams params1 = new RequestParams();
		params1.put("Name", Name);
		params1.put("Sex", Sex);
		params1.put("Birthday", Birthday);

		params1.put("PlayerID", PlayerID);
		params1.put("SessionID", SessionID);
		params1.put("Key",aa);
		params1.put("Actions", "[\"User_Attribute\"]");

		HttpUtil.post(url, params1, res);
	}

}
