/*
 * Regex checks for a mobile number and an English-letter name. Both return false for null or empty
 * text.
 */
package com.jalneria.mydaily.tool;

import android.text.TextUtils;

public class Format {
    /** 11位大陆手机号 */
    public static boolean isMobileNO(String mobiles) {
        return !TextUtils.isEmpty(mobiles) && mobiles.matches("^1[3-9]\\d{9}$");
    }

    /** 2-20个英文字母 */
    public static boolean checkName(String name) {
        return !TextUtils.isEmpty(name) && name.matches("^[a-zA-Z]{2,20}$");
    }
}
