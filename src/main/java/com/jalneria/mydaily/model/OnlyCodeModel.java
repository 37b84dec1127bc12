/*
 * Response carrying only a result code and a message.
 */
package com.jalneria.mydaily.model;

import java.io.Serializable;

//只有code jiavabean
public class OnlyCodeModel  implements Serializable {
    public int Code;
    public String Message;

}
