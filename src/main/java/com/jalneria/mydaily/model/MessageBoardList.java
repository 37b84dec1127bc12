/*
 * One message-board notice: a numeric ID, an integer type, a creation time and the text content.
 */
package com.jalneria.mydaily.model;

//留言板信息
public class MessageBoardList {
//       NoticeID":3,"Type":1,"CreateTime":"2017-12-3","Content":"加班吧兄嘚！-加班吧兄嘚！"

    public int NoticeID;
    public int Type;
    public String CreateTime;
    public String Content;


}
