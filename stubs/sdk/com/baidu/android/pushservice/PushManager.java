// Stand-in for the Baidu push SDK (no registry serves it): binds this device under a channel id of
// its own (made once and kept) and tells the app's PushMessageReceiver by broadcast, as the push
// service does. No push server is reached.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences sp = context.getSharedPreferences("baidu_push", Context.MODE_PRIVATE);
        String channelId = sp.getString("channel_id", "");
        if (channelId.isEmpty()) {
            channelId = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
            sp.edit().putString("channel_id", channelId).apply();
        }
        sp.edit().putString("api_key", apiKey).apply();
        send(context, "method_bind", channelId);
    }

    public static void stopWork(Context context) {
        send(context, "method_unbind", context.getSharedPreferences("baidu_push", Context.MODE_PRIVATE).getString("channel_id", ""));
    }

    private static void send(Context context, String method, String channelId) {
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("method", method);
        intent.putExtra("error_msg", 0);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("app_id", context.getSharedPreferences("baidu_push", Context.MODE_PRIVATE).getString("api_key", ""));
        intent.putExtra("request_id", UUID.randomUUID().toString());
        context.sendBroadcast(intent);
    }
}
