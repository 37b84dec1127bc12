/*
 * Result of a registration on the community platform: account IDs plus an error code and error
 * text.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

public class CommunityRegisterModel  implements Serializable {
    public int CommunityUserID;
    public String Phone;
    public String PlayerID;
    public int MyDailyID;
    public int ErrID;
    public String ErrInfo;
}
