/*
 * Saves bitmaps as JPEG files at quality 90 into a MyDaily/pictures folder on external storage,
 * and can empty that folder.
 */
package com.jalneria.mydaily.tool.pic;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 应用图片目录中的JPEG文件
 */
public class FileUtils {
    private static File dir() {
        return new File(Environment.getExternalStorageDirectory(), "MyDaily/pictures");
    }

    public static File saveBitmapToFile(Bitmap bitmap, String name) {
        File dir = dir();
        // Returns null for a null bitmap, or when the folder does not exist and cannot be created.
        if (bitmap == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return null;
        }
        // Saving again under the same name replaces the earlier file.
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static void deleteDir() {
        File[] files = dir().listFiles();
        if (files != null) {
            for (File f : files) {
                // Entries are deleted one at a time, failures are ignored, and the folder itself
                // is kept.
                f.delete();
            }
        }
    }
}
