/*
 * Login result from the community platform: account IDs and session key, feature and version
 * flags, server addresses, and error fields.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

public class LoginModel implements Serializable {
    public int CommunityUserID;

    /**
     * 号码
     */
    public String Phone;
    /**
     * PlayerID
     */
    public String PlayerID;
    /**
     * 密钥
     */
    public String SessionId;

    /**
     * 是否启用签到与日志功能
     */
    public int UseTipFlag;
    /**
     * 最新版本提示
     */
    public String VersionTip;
    /**
     * 平台服务器
     */
    public String MyDailyServerAddr;
    /**
     * 服务器
     */
    public String LinkAddr;
    /**
     * app最新版本号
     */
    public String AppVersion;

    /**
     * 服务器用户id
     */
    public int MyDailyID;
    /**
     * ErrID and ErrInfo carry the failure code and its text.
     */
    public int ErrID;
    public String ErrInfo;
}
