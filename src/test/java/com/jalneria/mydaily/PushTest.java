/*
 * Runs the push round trip against the test server: a member logs in, and the main screen is
 * started with the intent the login screen launched. The server must then hold a binding for the
 * member equal to the channel id kept in the baidu_push preferences. Destroying that screen must
 * drop the binding. A broadcast shaped like a clicked sign-in notification must then start
 * IndexSignActivity and leave a push state on the server with the jump type and the member's id.
 */
package com.jalneria.mydaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jalneria.mydaily.activity.IndexSignActivity;
import com.jalneria.mydaily.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PushTest extends AppTest {

    @Test
    public void bindUnbindAndAClickedNotification() throws Exception {
        // Only me[0] is used, as the member's player id: the key of pushBindings and the PlayerID
        // in a push state.
        String[] boss = admin("13800000060", "abc123", "老板", "星光科技");
        String[] me = member(boss, "13800000061", "abc123", "小明");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000061");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.btn_login);
        ActivityController<IndexSignActivity> main = Robolectric.buildActivity(IndexSignActivity.class, nextStarted(login)).setup();
        Application app = RuntimeEnvironment.getApplication();
        String channel = app.getSharedPreferences("baidu_push", 0).getString("channel_id", "");
        waitUntil("bound", () -> server.pushBindings.containsKey(me[0]));
        assertEquals(channel, server.pushBindings.get(me[0]));

        main.pause().stop().destroy();
        waitUntil("unbound", () -> !server.pushBindings.containsKey(me[0]));

        // The action and extra names are the ones PushMessageReceiver reads for a notification
        // click; setPackage limits the broadcast to this app's receivers.
        Intent click = new Intent("com.baidu.android.pushservice.action.notification.CLICK").setPackage(app.getPackageName())
                .putExtra("notification_title", "签到提醒")
                .putExtra("notification_content", "该签到了")
                .putExtra("extra_extra_custom_content", "{\"JumpType\":\"SignView\",\"PushType\":\"2\",\"WebUrl\":\"\"}");
        app.sendBroadcast(click);
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        waitUntil("the main screen opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(IndexSignActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.pushStates.isEmpty());
        assertEquals("SignView", server.pushStates.get(0).get("JumpType"));
        assertEquals(me[0], server.pushStates.get(0).get("PlayerID"));
    }
}
