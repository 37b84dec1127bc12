/*
 * One row of a journal statistics list: employee name, time, content, up to five images, and post
 * name.
 */
package com.jalneria.mydaily.model;

public class LogStatisticsList {

    public String EmployeeName;
    public String CreateTime;
    public String Content;
    public String Img1;
    public String Img2;
    public String Img3;
    public String Img4;
    public String Img5;
    public String PostName;



}
