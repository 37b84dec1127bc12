/*
 * Carries the parameters for a company setting: a company ID, a post ID and an integer state.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

//公司设置参数JavaBean
public class CompanySetup implements Serializable{
    private String CompanyID;
    private String PostID;
    private int   State;

    public String getPostID() {
        return PostID;
    }

    public void setPostID(String postID) {
        PostID = postID;
    }

    /**
     * All three values must be given. State is a primitive int, so unlike the two IDs it cannot be
     * null.
     */
    public CompanySetup(String companyID, String postID, int state) {
        CompanyID = companyID;
        PostID = postID;
        State = state;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public void setState(int state) {
        State = state;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public int getState() {
        return State;
    }
}
