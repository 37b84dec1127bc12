/*
 * One record in the full sign-in list: player name and ID, record time, and the start, end and
 * out-of-office times.
 */
package com.jalneria.mydaily.model;

//全部签到列表

public class MySignList{


    public String EndWorkTime;
    public String Player_Name;
    public String Player_ID;
    public String OutWorkTime;
    public String StartWorkTime;
    public String RecordTime;
}
