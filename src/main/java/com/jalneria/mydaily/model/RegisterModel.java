/*
 * Registration result that adds the new PlayerID to the inherited Code and Message.
 */
package com.jalneria.mydaily.model;

public class RegisterModel extends ResultInfo{
    /**
     * 玩家id(id)
     */
    public String PlayerID;
}
