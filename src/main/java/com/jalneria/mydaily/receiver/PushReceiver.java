/*
 * Handles Baidu push callbacks. A successful bind saves the channel id in the PushChannel
 * preferences and reports it to the server with LoginUtil's session and player ids. An unbind
 * reads that saved id and reports the unbinding. A tapped notification passes its custom content
 * to PushUtil.PushRecordState. Server replies go to empty handlers, so their results are not
 * examined.
 */
package com.jalneria.mydaily.receiver;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.jalneria.mydaily.tool.PushUtil;
import com.jalneria.mydaily.tool.ServerAPIUtil.BaiDuPushUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

/**
 * 百度推送结果：绑定、解绑告知服务器，点击通知记录推送状态
 */
public class PushReceiver extends PushMessageReceiver {
    /**
     * The device type sent in both the bind and unbind requests.
     */
    private static final String DEVICE_TYPE = "2";

    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
        LogUtil.d("PushReceiver", "onBind errorCode=" + errorCode + ",channelId=" + channelId);
        // Only errorCode 0 counts as success; on any other code nothing is saved or sent.
        if (errorCode == 0) {
            context.getSharedPreferences("PushChannel", Context.MODE_PRIVATE).edit().putString("PushChannel", channelId).apply();
            LoginUtil loginUtil = new LoginUtil(context);
            BaiDuPushUtil.pushBinding(loginUtil.getSessionID(), loginUtil.getPlayerID(), DEVICE_TYPE, channelId, new JsonHttpResponseHandler());
        }
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        LogUtil.d("PushReceiver", "onUnbind errorCode=" + errorCode);
        // Falls back to an empty string if no bind was ever saved. The unbind request is sent
        // whatever errorCode is.
        String channelId = context.getSharedPreferences("PushChannel", Context.MODE_PRIVATE).getString("PushChannel", "");
        LoginUtil loginUtil = new LoginUtil(context);
        BaiDuPushUtil.pushUnbind(loginUtil.getSessionID(), loginUtil.getPlayerID(), DEVICE_TYPE, channelId, new JsonHttpResponseHandler());
    }

    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        PushUtil.PushRecordState(context, customContentString);
    }
}
