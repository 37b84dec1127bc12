/*
 * Carries one captured image for a new journal as a byte array with a type string.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

//添加新日志的时候，不同拍摄图片传参

public class LogAddAnnex implements Serializable {


    /**
     * These fields are package-private, so classes in this package can reach them directly. The
     * array is stored and returned as the same reference, not copied.
     */
    byte[] Annex;
    String Type;


    public LogAddAnnex(byte[] annex, String type) {
        Annex = annex;
        Type = type;
    }

    public LogAddAnnex(){};


    public byte[] getAnnex() {
        return Annex;
    }

    public void setAnnex(byte[] annex) {
        Annex = annex;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
