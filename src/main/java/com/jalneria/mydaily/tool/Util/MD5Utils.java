/*
 * Hashes text as UTF-8 bytes with MD5 and returns 32 lowercase hex digits. GetMD5CodeForMethod
 * gives the same result.
 */
package com.jalneria.mydaily.tool.Util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要：登录、注册时的密码，以及请求串的auth签名
 */
public class MD5Utils {
    public static String GetMD5Code(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(text.getBytes(Charset.forName("UTF-8")))) {
                // The mask passes each byte as 0 to 255, so it prints as exactly two hex digits;
                // for example, -1 prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static String GetMD5CodeForMethod(String paramString) {
        return GetMD5Code(paramString);
    }
}
