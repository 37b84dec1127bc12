/*
 * One row of sign-in statistics: player, sign ID and time, post and company IDs, sex, industry, an
 * admin flag and a lateness flag.
 */
package com.jalneria.mydaily.model;

public class SignStatisticsList {

    public String Player_ID;
    public String Player_Name;
    public int Sign_ID;
    public String Sign_Time;
    public String Post_ID;
    public String Company_ID;
    public int player_sex;
    public String Industry_Name;
    public int Flag_Admin;
    public int IsLate;


}
