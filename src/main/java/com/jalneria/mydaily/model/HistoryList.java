/*
 * One entry in a company's sign-in history: company, post and person details, two images, sex and
 * sign time.
 */
package com.jalneria.mydaily.model;

//公司签到历史记录

public class HistoryList {

    public String CompanyID;
    public String CompanyName;
    public String PostID;
    public String PostName;
    public String ID;
    public String Name;
    public String Img1;
    public String Img2;
    public int Sex;
    public String SignTime;

}
