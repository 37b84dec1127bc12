/*
 * The current user's profile and sign-in status, covering identity, company and post, images,
 * dates, admin flag, monthly counts and work sign flags.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

//返回用户信息
public class PlayerInfo implements Serializable {

    public String ID;
    public String Name;
    /**
     * This starts at -1 rather than 0, so a profile whose sex was never set can be told apart from
     * one set to 0.
     */
    public int Sex = -1; //对应关系
    public String CompanyID;
    public String CompanyName;
    public String PostID;
    public String PostName;
    public String Img1;
    public String Img2;
    public String Birthday;
    public String SignTime;
    public String JoinCompanyTime;

    /**
     * 记录用户是否为公司的管理员，1为是，0为否
     */
    public int IsCompanyAdmin = 0;
    //今日签到情况，未签到 0，已签到1
    public int   IsToDaySign =0;
    //自定义标签
    public int NowMonthDay = 0;
    /**
     * Both month counters start at 0 and keep that value until something assigns them.
     */
    public int MonthSignDay = 0;

    public String EndWorkTime;
    public int OutWorkSignFlag;
    public int StartWorkSignFlag;
    public int EndWorkSignFlag;
    public int LastSignin;
}
