/*
 * Holds shared static values; serverAddress is a mutable public base address.
 */
package com.jalneria.mydaily.tool.Util;

public class GlobalVariables {
    public static String serverAddress = "http://192.168.11.56:7041";
    //公用的一些静态变量放这
    public GlobalVariables(){
    }
}
