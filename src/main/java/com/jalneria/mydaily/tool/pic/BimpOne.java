/*
 * Holds a static, process-wide list of chosen image paths and decodes an image file at reduced
 * size. The decode first reads only the bounds, then picks the smallest power-of-two sample size
 * that brings both sides to 1000px or less.
 */
package com.jalneria.mydaily.tool.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 当前日志或头像所选图片的路径
 */
public class BimpOne {
    public static List<String> drr = new ArrayList<String>();

    /** 按比例缩小解码，边长不超过1000px */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int i = 0;
        // For 4000x3000, shift 0 and shift 1 leave sides above 1000, and shift 2 gives 1000x750,
        // so inSampleSize becomes 4.
        while ((options.outWidth >> i) > 1000 || (options.outHeight >> i) > 1000) {
            i++;
        }
        options.inSampleSize = 1 << i;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An undecodable file reports bounds of -1, so the loop ends at once and the null result
        // becomes an IOException.
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        return bitmap;
    }
}
