/*
 * One employee in a company's staff list: a numeric row ID, employee ID and name, join time, and
 * an admin flag.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

//公司员工列表

public class EmployeeList implements Serializable {

    public int ID;
    public String EmployeeID;
    public String EmployeeName;
    public String JoinTime;
    public int IsAdmin; //是否为管理员 0为普通员工 1为管理员

}
