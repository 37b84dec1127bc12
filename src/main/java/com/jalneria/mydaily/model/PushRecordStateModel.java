/*
 * Result of reporting a push record: code, message, a jump type, and a nested web info holder.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

public class PushRecordStateModel implements Serializable{

    public int Code;
    public String Message;
    public String jump_type;
    public webInfo web_info;

   /**
    * This is an inner, non-static class, so each webInfo refers to an enclosing
    * PushRecordStateModel.
    */
   public class webInfo{
        public String web_url;
    }

}
