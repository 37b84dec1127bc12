/*
 * Compresses a bitmap to JPEG at quality 80 and returns the bytes as a single Base64 string with
 * no line breaks.
 */
package com.jalneria.mydaily.tool;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Binary {
    /** 图片转为Base64的JPEG文本 */
    public String getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
