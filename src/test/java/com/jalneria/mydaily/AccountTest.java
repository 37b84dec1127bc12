/*
 * Drives the login, registration, profile-completion and logout screens in Robolectric against the
 * MyDailyServer that AppTest starts for each test. Accounts are seeded over HTTP with account() or
 * admin(). Each test then types into fields, clicks, and follows whatever activity the app starts
 * next through nextStarted() and open(). Results are checked in toasts, in the phonePassword
 * preferences, and in the server's players and sessions maps.
 */
package com.jalneria.mydaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;

import com.jalneria.mydaily.activity.CompanyJoinActivity;
import com.jalneria.mydaily.activity.IndexSignActivity;
import com.jalneria.mydaily.activity.LoginActivity;
import com.jalneria.mydaily.activity.RegistActivity;
import com.jalneria.mydaily.activity.RegistFinishActivity;
import com.jalneria.mydaily.activity.RegistVertifyActivity;
import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Util.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class AccountTest extends AppTest {

    @Test
    public void logInRemembersPasswordAndLandsByState() throws Exception {
        // With a null name the profile is left incomplete, so a successful login lands on
        // RegistFinishActivity. A fresh login screen is expected to start with the remember box
        // ticked.
        account("13800000001", "abc123", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(((CheckBox) login.findViewById(R.id.chk_remember_user_pwd)).isChecked());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.btn_login);
        open(nextStarted(login), RegistFinishActivity.class);

        // This second screen must fill the phone and password fields from what the first login
        // stored.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", text(again, R.id.et_phone));
        assertEquals("abc123", text(again, R.id.et_pwd));

        // The box is unticked on one screen and must still read unticked on a newly built screen,
        // so the choice itself is kept.
        click(again, R.id.chk_remember_user_pwd);
        LoginActivity unticked = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(((CheckBox) unticked.findViewById(R.id.chk_remember_user_pwd)).isChecked());
        type(unticked, R.id.et_phone, "13800000001");
        type(unticked, R.id.et_pwd, "abc123");
        click(unticked, R.id.btn_login);
        open(nextStarted(unticked), RegistFinishActivity.class);
        // After a login with the box unticked, the stored password is blank.
        assertEquals("not remembered", "", unticked.getSharedPreferences("phonePassword", 0).getString("password", ""));
    }

    @Test
    public void logInRefusals() throws Exception {
        account("13800000001", "abc123", "张三");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The empty-phone and empty-password checks are made before any request, so toast() is
        // read right after the click. The wrong password needs a server reply, so waitToast polls
        // for it.
        click(login, R.id.btn_login);
        assertEquals("请输入账号", toast());
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.et_pwd, "wrong1");
        click(login, R.id.btn_login);
        waitToast("帐号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());

        // A page that does not exist answers with plain text, not JSON. The app reports this as a
        // timeout and must still dismiss its wait dialog. startServer sets Login again before the
        // next test.
        Constants.INTERFACE.Login = server.communityUrl("NoSuchPage.ashx");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.btn_login);
        waitToast("登录超时");
        assertFalse("a plain-text reply closes the wait dialog", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_new_user_regist);
        RegistVertifyActivity vertify = open(nextStarted(login), RegistVertifyActivity.class);
        type(vertify, R.id.et_phone, "13900000002");
        click(vertify, R.id.btn_get_vertify_code);
        waitToast("验证码已经发送");
        Button codeButton = vertify.findViewById(R.id.btn_get_vertify_code);
        assertFalse("the code button counts down", codeButton.isEnabled());
        String code = null;
        // The code is read from the log under the SMSSDK tag. The loop keeps the last four
        // characters of the last entry, so the most recent message wins. With no entry, code stays
        // null.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) code = item.msg.substring(item.msg.length() - 4);

        type(vertify, R.id.et_code, code);
        click(vertify, R.id.btn_next);
        RegistActivity regist = open(nextStarted(vertify), RegistActivity.class);
        type(regist, R.id.et_pwd, "secret99");
        type(regist, R.id.et_pwd_again, "secret99");
        click(regist, R.id.btn_next);
        // A finished registration returns to the login screen with a success toast.
        open(nextStarted(regist), LoginActivity.class);
        assertEquals("注册成功", toast());
        // No account was seeded in this test, so the first player is the one just made. The server
        // holds the MD5 of the password, while the local preferences keep it as typed.
        assertEquals(MD5Utils.GetMD5Code("secret99"), server.players.values().iterator().next().password);
        android.content.SharedPreferences kept = regist.getSharedPreferences("phonePassword", 0);
        assertEquals("13900000002", kept.getString("phoneNumber", ""));
        assertEquals("secret99", kept.getString("password", ""));
    }

    @Test
    public void registrationRefusals() throws Exception {
        // This phone is seeded so that both screens later meet the already-registered case.
        account("13900000003", "abc123", null);
        // The screen is built directly with the set_pwd extra of 0 instead of being reached from
        // the login screen.
        android.content.Intent intent = new android.content.Intent().putExtra("set_pwd", 0);
        RegistVertifyActivity vertify = Robolectric.buildActivity(RegistVertifyActivity.class, intent).setup().get();
        click(vertify, R.id.btn_get_vertify_code);
        assertEquals("手机号不能为空", toast());
        // Seven digits fail the format check before any request is sent.
        type(vertify, R.id.et_phone, "1390000");
        click(vertify, R.id.btn_get_vertify_code);
        assertEquals("手机号格式不对", toast());
        type(vertify, R.id.et_phone, "13900000003");
        click(vertify, R.id.btn_get_vertify_code);
        waitToast("该手机号码已注册过");
        type(vertify, R.id.et_phone, "13900000004");
        click(vertify, R.id.btn_get_vertify_code);
        waitToast("验证码已经发送");
        type(vertify, R.id.et_code, "wrong");
        click(vertify, R.id.btn_next);
        waitToast("验证码错误");

        // RegistActivity is built directly with an already registered phone, so only the final
        // submit reaches the server's duplicate check.
        android.content.Intent taken = new android.content.Intent().putExtra("set_pwd", 0).putExtra("phoneNumber", "13900000003");
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, taken).setup().get();
        type(regist, R.id.et_pwd, "abc123");
        type(regist, R.id.et_pwd_again, "abc124");
        click(regist, R.id.btn_next);
        assertEquals("密码不一致", toast());
        // Three characters fail the 6 to 16 length rule even though both fields match.
        type(regist, R.id.et_pwd, "abc");
        type(regist, R.id.et_pwd_again, "abc");
        click(regist, R.id.btn_next);
        assertEquals("密码为6-16位数字或字母", toast());
        type(regist, R.id.et_pwd, "abc124");
        type(regist, R.id.et_pwd_again, "abc124");
        click(regist, R.id.btn_next);
        waitToast("手机号已注册过了！");
        // The refused registration left the seeded player's password hash unchanged.
        assertEquals(MD5Utils.GetMD5Code("abc123"), server.players.values().iterator().next().password);
    }

    @Test
    public void finishRegistration() throws Exception {
        String[] who = account("13800000005", "abc123", null);
        RegistFinishActivity finish = login("13800000005", "abc123", RegistFinishActivity.class);
        click(finish, R.id.btn_regist_finish_ok);
        assertEquals("请输入姓名", toast());
        type(finish, R.id.et_regist_finish_name, "Li");
        // The sex field opens a list dialog. Item 1 shows the second label and is saved on the
        // server as sex 1.
        click(finish, R.id.et_regist_finish_sex);
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(sex).clickOnItem(1);
        assertEquals("女", text(finish, R.id.et_regist_finish_sex));
        click(finish, R.id.et_regist_finish_birth);
        // setDate takes a 1-based month, so 5 gives May, shown as 05.
        setDate(1992, 5, 6);
        assertEquals("1992-05-06", text(finish, R.id.et_regist_finish_birth));
        // A mix of a letter and a digit matches neither name rule.
        type(finish, R.id.et_regist_finish_name, "L1");
        click(finish, R.id.btn_regist_finish_ok);
        assertEquals("名字请在2-6位以内汉字或2-20个以内的英文", toast());
        type(finish, R.id.et_regist_finish_name, "李四");
        click(finish, R.id.btn_regist_finish_ok);
        open(nextStarted(finish), CompanyJoinActivity.class);
        // who[0] is the PlayerID, the key of the server's players map.
        assertEquals("李四", server.players.get(who[0]).name);
        assertEquals(1, server.players.get(who[0]).sex);
        assertEquals("1992-05-06", server.players.get(who[0]).birthday);
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        String[] boss = admin("13800000006", "abc123", "王五", "五金公司");
        IndexSignActivity main = login("13800000006", "abc123", IndexSignActivity.class);
        // Two sessions exist: boss[1] from the HTTP setup and the one the login screen opened.
        assertEquals(2, server.sessions.size());
        click(main, R.id.llyt_menu_exit);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出重新登录？", ((android.widget.TextView) dialog.findViewById(R.id.tv_dialog_exit_company_text)).getText().toString());
        // Confirming the dialog ends the app's session and returns to the login screen.
        click(dialog.findViewById(R.id.btn_dialog_exit_company_ok));
        open(nextStarted(main), LoginActivity.class);
        assertEquals("only the other client's session is left", 1, server.sessions.size());
        assertTrue(server.sessions.containsKey(boss[1]));
    }
}
