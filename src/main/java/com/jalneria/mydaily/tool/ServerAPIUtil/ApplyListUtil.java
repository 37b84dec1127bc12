/*
 * Wraps three company-join requests. The first lists a company's pending join requests page by
 * page, the second approves or rejects one request, and the third files a player's own request to
 * join a company. Each method builds fresh RequestParams with the caller's PlayerID, SessionID and
 * a Key computed from that session, adds its own fields and posts through HttpUtil, so results
 * arrive only in the supplied handler. None of them sends an Actions field, unlike most helpers in
 * this package; the endpoint path alone names the operation.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class ApplyListUtil {
	
	public static final String JOIN_COMPANY_REQUEST_LIST = "/JoinCompanyRequestList.ashx";//请求公司列表
	public static final String JOIN_COMPANY_REQUEST_MANAGER = "/JoinCompanyRequestManager.ashx";//审核申请用户的列表
	public static final String JOIN_COMPANY_REQUEST = "/JoinCompanyRequest.ashx";//普通用户申请加入公司的操作
	public static  void joinCompanyRequestList( String SessionID, String PlayerID, String CompanyID, String PageIndex,String PageSize,
								ResponseHandlerInterface res)
	{
		RequestParams params = new RequestParams();
		String url = Constants.SERVER_ADDRESS + JOIN_COMPANY_REQUEST_LIST;
		String key = Key.GeneraKey(SessionID);
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("CompanyID", CompanyID);
		// Paging values are passed as strings exactly as given; nothing here checks that they are
		// numeric or positive.
		params.put("PageIndex", PageIndex);
		params.put("PageSize", PageSize);
		HttpUtil.post(url, params, res);
	}
	
	/**
	 * 公司审核用户提交的申请
	 * @param SessionID
	 * @param PlayerID
	 * @param RequestID
	 * @param RequestStatus
	 * @param res
	 */
	 public static  void joinCompanyRequestManager( String SessionID, String PlayerID, String RequestID, String RequestStatus,
								ResponseHandlerInterface res)
	{
		RequestParams params = new RequestParams();
		String url = Constants.SERVER_ADDRESS + JOIN_COMPANY_REQUEST_MANAGER;
		String key = Key.GeneraKey(SessionID);
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("RequestID", RequestID);
		// RequestStatus is forwarded unchanged; its allowed values are not checked here.
		params.put("RequestStatus", RequestStatus);
		HttpUtil.post(url, params, res);
	}
	 
	/**
	 * 用户普通操作申请
	 * @param SessionID
	 * @param PlayerID
	 * @param CompanyID
	 * @param PostID
	 * @param res
	 */
	 public static  void joinCompanyRequest( String SessionID, String PlayerID, String CompanyID, String PostID,
								ResponseHandlerInterface res)
	{
		RequestParams params = new RequestParams();
		String url = Constants.SERVER_ADDRESS + JOIN_COMPANY_REQUEST;
		String key = Key.GeneraKey(SessionID);
		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("CompanyID", CompanyID);
		params.put("PostID", PostID);
		HttpUtil.post(url, params, res);
	}

	 
	 

}
