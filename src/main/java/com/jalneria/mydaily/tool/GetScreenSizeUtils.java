/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.jalneria.mydaily.tool;

import android.content.Context;

public class GetScreenSizeUtils {
    /** 屏幕宽度(px) */
    public static int getScreenWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
