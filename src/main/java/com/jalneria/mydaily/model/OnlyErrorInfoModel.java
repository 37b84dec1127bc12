/*
 * Response carrying only an error ID and an error text.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

//只有ErrorInfo jiavabean

public class OnlyErrorInfoModel implements Serializable {
    public int ErrID;
    public String ErrInfo;
}
