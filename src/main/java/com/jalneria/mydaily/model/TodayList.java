/*
 * One entry in today's sign-in list: ID, name, two images, sex, company, post and sign time.
 */
package com.jalneria.mydaily.model;

//签到当前天规则

public class TodayList {

    public String ID;
    public String Name; //对应关系
    public String Img1; //对应关系
    public String Img2;
    public int Sex;//对应关系
    public String CompanyName;
    public String CompanyID;//对应关系
    public String PostID;
    public String PostName;
    public String SignTime;//对应关系
}
