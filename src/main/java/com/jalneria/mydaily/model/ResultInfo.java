/*
 * Base result holding a status code and a message; RegisterModel extends it.
 */
package com.jalneria.mydaily.model;

public class ResultInfo{
    /**
     * 结果状态码
     */
    public int Code;
    public String Message;
}
