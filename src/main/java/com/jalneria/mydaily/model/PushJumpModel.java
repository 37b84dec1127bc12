/*
 * Fields of a push notification: jump type, web URL, company ID, request ID and push type.
 */
package com.jalneria.mydaily.model;

public class PushJumpModel {

    public String JumpType;
    public String WebUrl;
    public String CompanyID;
    public String ReuestID;
    public String PushType;
}
