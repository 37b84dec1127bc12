// Stand-in for the SMS code SDK's resource helper: looks a string resource up by name.
package cn.smssdk.framework.utils;

import android.content.Context;

public class R {
    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
