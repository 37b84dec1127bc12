/*
 * Full content of one journal entry: ID, title, today's and tomorrow's text, the author's ID and
 * an attachment reference.
 */
package com.jalneria.mydaily.model;

//根据LogID，PalyerID获取日志详情

public class JournalDetails {

    public String LogID;
    public String LogTitle;
    public String LogTodayContent;
    public String LogTomorContent;
    public String PlayerID;
    public String logAnnex;




}
