/*
 * Shows a toast with long or short duration from either text or a string resource ID. A null
 * context makes the call do nothing; otherwise the toast is created and shown immediately.
 */
package com.jalneria.mydaily.tool.Util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showLong(Context ctx, String content){
        if (ctx != null) {
            Toast.makeText(ctx, content, Toast.LENGTH_LONG).show();
        }
    }
    public static void showShort(Context ctx, String content){
        if (ctx != null){
            Toast.makeText(ctx, content, Toast.LENGTH_SHORT).show();
        }
    }
    public static void showLong(Context ctx, int resID){
        if (ctx != null){
            Toast.makeText(ctx, resID, Toast.LENGTH_LONG).show();
        }
    }
    public static void showShort(Context ctx, int resID){
        if (ctx != null){
            Toast.makeText(ctx, resID, Toast.LENGTH_SHORT).show();
        }
    }
}
