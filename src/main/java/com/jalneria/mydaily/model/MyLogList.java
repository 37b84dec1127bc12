/*
 * One entry in the user's own journal list: author ID, name, sex, avatar and post, plus creation
 * time, log ID, content and up to five images.
 */
package com.jalneria.mydaily.model;

//查看我的日志

public class MyLogList {
     public String LogPlayer_ID;
     public String LogPlayer_Name;
     public String LogPlayer_Sex;
     public String LogPlayer_HeadPic;
     public String LogPlayer_PostName;
     public String CreateTime;
     public String Log_ID;
     public String Content;
     public String Img1;
     public String Img2;
     public String Img3;
     public String Img4;
     public String Img5;

}
