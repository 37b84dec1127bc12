/*
 * Describes one company, with private fields reached through getter and setter pairs. The only
 * constructor takes every value, so there is no way to build an empty instance and fill it later.
 * Scale and UserState are primitive ints and can never be null.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

//公司JAVAbean
public class Company implements Serializable{

   private String ID;
   private String Name;
   private String Area;
   private String Industry;
   private String Register;
   private int Scale;
   private int UserState;
   private String CreatTime;

   public String getID() {
      return ID;
   }

   public void setID(String ID) {
      this.ID = ID;
   }

   public String getName() {
      return Name;
   }

   public void setName(String name) {
      Name = name;
   }

   public String getArea() {
      return Area;
   }

   public void setArea(String area) {
      Area = area;
   }

   public String getIndustry() {
      return Industry;
   }

   public void setIndustry(String industry) {
      Industry = industry;
   }

   public String getRegister() {
      return Register;
   }

   public void setRegister(String register) {
      Register = register;
   }

   public int getScale() {
      return Scale;
   }

   public void setScale(int scale) {
      Scale = scale;
   }

   public int getUserState() {
      return UserState;
   }

   public void setUserState(int userState) {
      UserState = userState;
   }

   public String getCreatTime() {
      return CreatTime;
   }

   public void setCreatTime(String creatTime) {
      CreatTime = creatTime;
   }

   /**
    * Parameters follow field order. Only ID needs the "this." prefix, because that parameter has
    * exactly the field's name. The other parameters differ from their fields in letter case and
    * are assigned directly.
    */
   public Company(String ID, String name, String area, String industry, String register, int scale, int userState, String creatTime) {
      this.ID = ID;
      Name = name;
      Area = area;
      Industry = industry;
      Register = register;
      Scale = scale;
      UserState = userState;
      CreatTime = creatTime;
   }
}
