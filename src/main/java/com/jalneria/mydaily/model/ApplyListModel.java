/*
 * Holds one page of join requests: paging counters, a result code and a message wrap a list of
 * applicant records. Every field is public and set by name. Each applicant record is an inner
 * class nested inside the page object.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;
import java.util.List;

//申请入职

public class ApplyListModel implements Serializable {


    public int Code;
    public int RequestPageIndex;
    public int RequestPageSize;
    public String Message;
    public int RequestTotalCount;
    public int RequestTotalPageCount;
    public List<ReuestListBean> ReuestList;

    /**
     * This is an inner, non-static class, so each record holds a reference to an enclosing
     * ApplyListModel and needs one to be created.
     */
    public class ReuestListBean implements Serializable {

        public int RequestID;
        public String Player_ID;
        public String Player_Img1;
        public String Player_Name;
        public String Company_ID;
        public String Industry_Name;
        public String RequestStatus;
    }


}
