/*
 * Requests one page of a company's employee list, posting the paging numbers and the company ID
 * together with the player's session fields and Key.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class CompanyEmployeeUtil {

	public static final String COMPANY_EMPLOYEE_LIST="/Company_EmployeeList.ashx";


	public static void post(String SessionID, String PlayerID, int PageSize, int PageIndex,
			String Company_ID, ResponseHandlerInterface res)
	{
		String url = Constants.SERVER_ADDRESS + COMPANY_EMPLOYEE_LIST;//公司员工列表
		String key = Key.GeneraKey(SessionID);
		RequestParams params = new RequestParams();
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("Actions", "[\"Company_EmployeeList\"]");
		// The int paging values are handed to RequestParams, which adds them as text.
		params.put("PageSize", PageSize); //每页大小
		params.put("PageIndex", PageIndex); //当前页
		// The company is sent under Company_ID with an underscore, while GetWorkDayUtil and
		// AddAdministratorUtil send CompanyID.
		params.put("Company_ID", Company_ID);//公司ID
		HttpUtil.post(url,params, res);
	}


}
