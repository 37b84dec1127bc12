/*
 * A plain holder for one log picture's parameters: the log ID, an index, the annex and a type. All
 * four are strings, each with its own getter and setter.
 */
package com.jalneria.mydaily.model;

//日志图片传递的参数

public class JournalPicture {

    private String LogID;
    private String Index;
    private String Annex;
    private String Type;


    public String getLogID() {
        return LogID;
    }

    public void setLogID(String logID) {
        LogID = logID;
    }

    public String getIndex() {
        return Index;
    }

    public void setIndex(String index) {
        Index = index;
    }

    public String getAnnex() {
        return Annex;
    }

    public void setAnnex(String annex) {
        Annex = annex;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }


}
