package com.jalneria.mydaily.model;

//日志历史记录

public class JournalHistoryList {

    public String ID; //对应关系
    public String Name; //对应关系
    public String Img1; //对应关系
    public String Img2;
    public int Sex;//对应关系
    public String CompanyName;
    public String CompanyID;//对应关系
    public String PostID;
    public String PostName;
    public String LogID;
    public String CreatTime;//对应关系
    public String Title;//对应关系
}
