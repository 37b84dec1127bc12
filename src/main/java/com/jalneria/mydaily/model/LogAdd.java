/*
 * Carries the parameters for adding or editing a journal: log ID, title, today's and tomorrow's
 * content, and an attachment ID. It can be built with all five values at once, or empty and then
 * filled through setters.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

//添加新日志的参数

public class LogAdd implements Serializable {

    private String LogID;
    private String Title;
    private String TodayContent;
    private String TomorContent;
    private String AnnexID;

    /**
     * The log ID comes first and the rest follow field order; no argument is checked, so null is
     * stored as given.
     */
    public LogAdd(String logid,String title, String todayContent, String tomorContent, String annexID) {
        LogID = logid;
        Title = title;
        TodayContent = todayContent;
        TomorContent = tomorContent;
        AnnexID = annexID;
    }

    /**
     * This constructor leaves all five fields null, so they must be set one by one before use.
     */
    public LogAdd(){};

    public String getLogID() {
        return LogID;
    }

    public void setLogID(String LogID) {
        this.LogID = LogID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTodayContent() {
        return TodayContent;
    }

    public void setTodayContent(String todayContent) {
        TodayContent = todayContent;
    }

    public String getTomorContent() {
        return TomorContent;
    }

    public void setTomorContent(String tomorContent) {
        TomorContent = tomorContent;
    }

    public String getAnnexID() {
        return AnnexID;
    }

    public void setAnnexID(String annexID) {
        AnnexID = annexID;
    }

}
