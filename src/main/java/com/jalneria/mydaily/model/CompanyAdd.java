/*
 * Carries the parameters for creating a company: name, area and industry IDs, the registering
 * person, and scale. It also carries latitude, longitude, a Wi-Fi name and an IP, which were added
 * for company creation. All nine values are passed to the one constructor, and every field has
 * both a getter and a setter.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

//添加公司传递参数JavaBean
public class CompanyAdd implements Serializable {
//   Name	名称
//   AreaID	地区
//    IndustryID	行业ID
//    Register	发起人
//    Scale	规模
//    Lat 纬度
//    Lng 经度
//    Wifi 签到Wifi

   private String Name;
   private String AreaID;
   private String IndustryID;
   private String Register;
   /**
    * Scale is the only numeric field; the rest are strings.
    */
   private int Scale;
   //创建公司时新增
   private  String Lat;
   /**
    * Latitude and longitude are kept as strings, so nothing here checks that they are numbers or
    * within range.
    */
   private  String Lng;
   private  String Wifi;
   private  String IP;

   /**
    * The IP parameter has the same spelling as its field, hence "this.IP". Every other argument
    * differs from its field in letter case and is assigned directly.
    */
   public CompanyAdd(String name, String areaID, String industryID, String register, int scale, String lat, String lng, String wifi, String IP) {
      Name = name;
      AreaID = areaID;
      IndustryID = industryID;
      Register = register;
      Scale = scale;
      Lat = lat;
      Lng = lng;
      Wifi = wifi;
      this.IP = IP;
   }

   public void setName(String name) {
      Name = name;
   }

   public void setAreaID(String areaID) {
      AreaID = areaID;
   }

   public void setIndustryID(String industryID) {
      IndustryID = industryID;
   }

   public void setRegister(String register) {
      Register = register;
   }

   public void setScale(int scale) {
      Scale = scale;
   }

   public void setWifi(String wifi) {
      Wifi = wifi;
   }

   public void setIP(String IP) {
      this.IP = IP;
   }

   public String getName() {
      return Name;
   }

   public String getAreaID() {
      return AreaID;
   }

   public String getIndustryID() {
      return IndustryID;
   }

   public String getRegister() {
      return Register;
   }

   public int getScale() {
      return Scale;
   }

   public String getLat() {
      return Lat;
   }

   public String getLng() {
      return Lng;
   }

   public void setLat(String lat) {
      Lat = lat;
   }

   public void setLng(String lng) {
      Lng = lng;
   }

   public String getWifi() {
      return Wifi;
   }

   public String getIP() {
      return IP;
   }
}
