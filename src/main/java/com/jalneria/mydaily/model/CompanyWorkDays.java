package com.jalneria.mydaily.model;

//公司周一到周日的签到情况
public class CompanyWorkDays {

   /**
    * Sunday : 0
    * Monday : 1
    * Tuesday : 1
    * Wednesday : 1
    * Thursday : 1
    * Friday : 1
    * Saturday : 0
    */

   public int Sunday;
   public int Monday;
   public int Tuesday;
   public int Wednesday;
   public int Thursday;
   public int Friday;
   public int Saturday;

}
