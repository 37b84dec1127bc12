/*
 * Exercises the admin-only screens: work times and work days, announcements, adding
 * administrators, sign and log statistics, and join requests. Every test starts from company(),
 * which sets up an admin of a new company and one member who joined through an agreed request.
 * State is seeded either straight into MyDailyServer's lists or over HTTP with call(). The test
 * then reaches each screen through options(), acts on its views, and checks both the views and the
 * server's companies, notices, signs, logs and requests.
 */
package com.jalneria.mydaily;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalneria.mydaily.activity.AddAdministratorActivity;
import com.jalneria.mydaily.activity.AdminOptionsActivity;
import com.jalneria.mydaily.activity.ApplyListActivity;
import com.jalneria.mydaily.activity.IndexSignActivity;
import com.jalneria.mydaily.activity.LogStatisticsActivity;
import com.jalneria.mydaily.activity.MessageBoardActivity;
import com.jalneria.mydaily.activity.ReleaseAnnounceActivity;
import com.jalneria.mydaily.activity.SignStatisticsActivity;
import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.server.MyDailyServer;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class AdminTest extends AppTest {
    /**
     * {PlayerID, SessionID} pairs, as returned by admin() and member().
     */
    String[] boss;
    String[] me;

    @Before
    public void company() throws Exception {
        boss = admin("13800000050", "abc123", "老板", "星光科技");
        me = member(boss, "13800000051", "abc123", "小明");
    }

    /**
     * Each call logs in again through the UI as the admin and taps the admin menu entry.
     */
    AdminOptionsActivity options() {
        IndexSignActivity main = login("13800000050", "abc123", IndexSignActivity.class);
        click(main, R.id.rlyt_menu_admin_options);
        return open(nextStarted(main), AdminOptionsActivity.class);
    }

    /** The placeholder art a button shows: sl_admin_options_p when chosen, sl_admin_options when not. */
    static int background(View v) {
        // This returns the first resource whose ConstantState is the very object the view's
        // background holds, or 0 when neither resource matches.
        for (int res : new int[]{R.mipmap.sl_admin_options, R.mipmap.sl_admin_options_p}) {
            if (v.getBackground().getConstantState() == v.getContext().getDrawable(res).getConstantState()) return res;
        }
        return 0;
    }

    @Test
    public void adminOptionsSetTimesAndWorkDays() throws Exception {
        AdminOptionsActivity options = options();
        // The company's times start empty on the server, as the refusal test asserts. The screen
        // still shows 08:30 and 18:00.
        assertEquals("08:30", text(options, R.id.tv_admin_options_hour) + ":" + text(options, R.id.tv_admin_options_minute));
        assertEquals("18:00", text(options, R.id.tv_admin_options_xiaban_hour) + ":" + text(options, R.id.tv_admin_options_xiaban_minute));
        click(options, R.id.rlyt_admin_options_set_shangban_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Picking 9:05 is sent zero-padded as "09:05". The end time goes along unchanged as
        // "18:00".
        time.updateTime(9, 5);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        waitToast("设置成功");
        MyDailyServer.Company company = server.companies.get(companyOf(boss));
        assertEquals("09:05", company.signTime);
        assertEquals("18:00", company.endWorkTime);

        click(options, R.id.rlyt_admin_options_customize);
        Dialog days = ShadowDialog.getLatestDialog();
        // workDays counts from Monday at index 0. Ticking Monday and Saturday therefore gives
        // {1,0,0,0,0,1,0}, and the wait watches Saturday at index 5.
        click(days.findViewById(R.id.llyt_dialog_customize_monday));
        click(days.findViewById(R.id.llyt_dialog_customize_saturday));
        click(days.findViewById(R.id.tv_dialog_customize_work_ok));
        waitUntil("custom days saved", () -> company.workDays[5] == 1);
        assertArrayEquals(new int[]{1, 0, 0, 0, 0, 1, 0}, company.workDays);
        // settle() lets the last replies land before the button art is read.
        settle();
        assertEquals(R.mipmap.sl_admin_options_p, background(options.findViewById(R.id.btn_customize)));

        // The five-day option stores Monday to Friday and moves the chosen art from the customize
        // button to this one.
        click(options, R.id.rlyt_admin_options_work_days);
        waitUntil("five-day week saved", () -> company.workDays[5] == 0);
        settle();
        assertArrayEquals(new int[]{1, 1, 1, 1, 1, 0, 0}, company.workDays);
        assertEquals(R.mipmap.sl_admin_options_p, background(options.findViewById(R.id.btn_word_days)));
        assertEquals(R.mipmap.sl_admin_options, background(options.findViewById(R.id.btn_customize)));

        // Vacation mode flips on each click and is checked right after it, with no wait.
        assertEquals(R.mipmap.sl_admin_options, background(options.findViewById(R.id.btn_vacation_mode)));
        click(options, R.id.rlyt_admin_options_vacation_mode);
        assertEquals(R.mipmap.sl_admin_options_p, background(options.findViewById(R.id.btn_vacation_mode)));
        click(options, R.id.rlyt_admin_options_vacation_mode);
        assertEquals(R.mipmap.sl_admin_options, background(options.findViewById(R.id.btn_vacation_mode)));

        // A new screen reloads the saved settings and splits "09:05" into hour and minute.
        AdminOptionsActivity again = Robolectric.buildActivity(AdminOptionsActivity.class).setup().get();
        settle();
        assertEquals("09", text(again, R.id.tv_admin_options_hour));
        assertEquals("05", text(again, R.id.tv_admin_options_minute));
        assertEquals(R.mipmap.sl_admin_options_p, background(again.findViewById(R.id.btn_word_days)));

        // With a plain-text reply the save of 19:00 fails, the toast ends in "null", and the hour
        // view goes back to 18.
        breakServer();
        click(again, R.id.rlyt_admin_options_set_xiaban_time);
        time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(19, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        waitToast("获取服务失败null");
        assertEquals("the unsaved time is taken back", "18", text(again, R.id.tv_admin_options_xiaban_hour));
    }

    @Test
    public void adminOnlyRefusals() throws Exception {
        IndexSignActivity main = login("13800000051", "abc123", IndexSignActivity.class);
        click(main, R.id.rlyt_menu_admin_options);
        assertEquals("您不是管理员，无法使用此功能", toast());
        String company = companyOf(boss);
        // Each admin-only page called by a plain member answers Code 0 and changes nothing. A real
        // player with an unknown session gets -1.
        assertEquals(0, call(me, "Sign_SetSignTime", "CompanyID", company, "SignTime", "07:00", "EndWorkTime", "16:00").getInt("Code"));
        assertEquals(0, call(me, "Notice_Add", "Content", "假公告", "Type", "2", "State", "1").getInt("Code"));
        assertEquals(0, call(me, "Company_AddAdministrator", "CompanyID", company, "AddPlayerID", me[0]).getInt("Code"));
        assertEquals(0, call(me, "Sign_SignList", "UserType", "0", "StartTime", "2000-01-01", "EndTime", "2100-01-01").getInt("Code"));
        assertEquals(-1, call(new String[]{me[0], "no-session"}, "User_Information").getInt("Code"));
        assertEquals("", server.companies.get(company).signTime);
        assertTrue(server.notices.isEmpty());
    }

    @Test
    public void postAnAnnouncement() throws Exception {
        AdminOptionsActivity options = options();
        click(options, R.id.rlyt_admin_options_announce);
        ReleaseAnnounceActivity release = open(nextStarted(options), ReleaseAnnounceActivity.class);
        // The title-bar button submits, and empty content is refused before any request.
        click(release, R.id.btn_tab_title);
        assertEquals("公告内容不能为空", toast());
        type(release, R.id.et_release_announce_content, "周五下午开会");
        // breakServer only rewrites SERVER_ADDRESS and startServer never sets it, so the saved
        // value is put back by hand before the retry.
        String address = Constants.SERVER_ADDRESS;
        breakServer();
        click(release, R.id.btn_tab_title);
        waitToast("连接失败");
        assertFalse("a plain-text reply closes the wait dialog", ShadowDialog.getLatestDialog().isShowing());
        Constants.SERVER_ADDRESS = address;
        click(release, R.id.btn_tab_title);
        // A successful post is seen as the screen finishing.
        waitUntil("the screen closes", release::isFinishing);

        // The member, not the admin, must find the notice on the message board, labelled as a
        // company notice.
        IndexSignActivity main = login("13800000051", "abc123", IndexSignActivity.class);
        click(main, R.id.rlyt_menu_message_board);
        MessageBoardActivity board = open(nextStarted(main), MessageBoardActivity.class);
        ListView list = board.findViewById(R.id.lv_message_board);
        waitUntil("the notice", () -> rows(list) == 1);
        assertEquals("周五下午开会", row(list, 0, R.id.tv_message_board_contents));
        assertEquals("公司公告", row(list, 0, R.id.tv_message_board_borad));
    }

    @Test
    public void addAnAdministrator() throws Exception {
        // A second member makes three rows: the admin and two members.
        member(boss, "13800000054", "abc123", "小红");
        AdminOptionsActivity options = options();
        click(options, R.id.rlyt_admin_options_add_admin);
        AddAdministratorActivity add = open(nextStarted(options), AddAdministratorActivity.class);
        ListView list = add.findViewById(R.id.lv_add_admin);
        waitUntil("members", () -> rows(list) == 3);
        // A top pull reloads the list. layOut() then resizes the list before the reply lands, and
        // the count must still be 3.
        pull(add.findViewById(R.id.srlyt_add_administrator), SwipyRefreshLayoutDirection.TOP);
        layOut(list);
        waitUntil("reloaded", () -> rows(list) == 3);
        // Row 0 is the admin, whose row shows the administrator tag.
        View bossRow = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, bossRow.findViewById(R.id.tv_add_admin_administrator).getVisibility());
        // Row 2 is chosen first. Row 1 is then drawn into row 2's view as convertView, so any
        // stale choice would carry over.
        View otherRow = list.getAdapter().getView(2, null, list);
        click(otherRow.findViewById(R.id.llyt_item_add_admin));
        View myRow = list.getAdapter().getView(1, otherRow, list);
        assertEquals("小明", ((TextView) myRow.findViewById(R.id.tv_add_admin_name)).getText().toString());
        click(myRow.findViewById(R.id.llyt_item_add_admin));
        assertEquals("a recycled row shows the new choice", R.mipmap.sl_admin_options_p, background(myRow.findViewById(R.id.btn_add_admin_selcet)));
        // Submitting makes the member an admin, and their next login shows the admin menu entry.
        click(add, R.id.btn_tab_title);
        waitToast("添加成功");
        assertTrue(server.companies.get(companyOf(boss)).admins.contains(me[0]));
        IndexSignActivity main = login("13800000051", "abc123", IndexSignActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlyt_menu_admin_options).getVisibility());
    }

    @Test
    public void signStatisticsTodayAndHistory() throws Exception {
        // This seeds 24 past days, 12 each: even days back go to the member and odd days to the
        // admin. One more record for today is added for the member.
        for (int i = 1; i <= 24; i++) {
            MyDailyServer.Sign s = new MyDailyServer.Sign();
            s.playerId = i % 2 == 0 ? me[0] : boss[0];
            s.date = LocalDate.now().minusDays(i).toString();
            s.start = s.date + " 09:00";
            server.signs.add(0, s);
        }
        call(me, "Sign_Record", "Model", "3");
        AdminOptionsActivity options = options();
        click(options, R.id.rlyt_admin_options_sign_statistics);
        SignStatisticsActivity stats = open(nextStarted(options), SignStatisticsActivity.class);
        ListView list = stats.findViewById(R.id.lv_sign_statistics);
        // Only the member signed today, and with no end time the row shows the not-signed text.
        waitUntil("today", () -> rows(list) == 1);
        assertEquals("小明", row(list, 0, R.id.tv_item_sign_statistics_name));
        assertEquals("未签到", row(list, 0, R.id.tv_item_sign_statistics_xiaban_time));

        click(stats, R.id.btn_sign_statistics_history);
        assertEquals(View.VISIBLE, stats.findViewById(R.id.llyt_start_date_end_date).getVisibility());
        click(stats, R.id.tv_sign_start_date);
        // A start 30 days back covers all 25 records. The first page holds 20, and the bottom pull
        // adds the last 5.
        setDate(LocalDate.now().minusDays(30));
        waitUntil("history page 1", () -> rows(list) == 20);
        pull(stats.findViewById(R.id.srlyt_sign_statistics), SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil("history page 2", () -> rows(list) == 25);
        // Row 23 is an odd day back whether the list runs newest or oldest first, and the loop
        // gave odd days to the admin.
        assertEquals("老板", row(list, 23, R.id.tv_item_sign_statistics_name));

        click(stats, R.id.tv_sign_end_date);
        // An end 35 days back falls before the start, so the dates are swapped. The range from 35
        // to 30 days back holds no records.
        setDate(LocalDate.now().minusDays(35));
        assertEquals("a start after the end is swapped", LocalDate.now().minusDays(35).toString(), text(stats, R.id.tv_sign_start_date));
        settle();
        assertEquals(0, rows(list));

        breakServer();
        SwipyRefreshLayout swipe = stats.findViewById(R.id.srlyt_sign_statistics);
        pull(swipe, SwipyRefreshLayoutDirection.TOP);
        // Against the broken address, the refresh must still close the wait dialog and stop the
        // spinner.
        waitUntil("a plain-text reply closes the wait dialog", () -> !ShadowDialog.getLatestDialog().isShowing() && !swipe.isRefreshing());
    }

    @Test
    public void logStatisticsTodayAndHistory() throws Exception {
        // This seeds 20 past logs for the member, plus one for today through Log_Add.
        for (int i = 1; i <= 20; i++) {
            MyDailyServer.Log l = new MyDailyServer.Log();
            l.id = "old" + i;
            l.playerId = me[0];
            l.companyId = companyOf(boss);
            l.content = "旧日志" + i;
            l.createTime = LocalDate.now().minusDays(i) + " 18:00:00";
            server.logs.add(0, l);
        }
        call(me, "Log_Add", "TodayContent", "今天的日志");
        AdminOptionsActivity options = options();
        click(options, R.id.rlyt_admin_options_log_statistics);
        LogStatisticsActivity stats = open(nextStarted(options), LogStatisticsActivity.class);
        ListView list = stats.findViewById(R.id.lv_log_statistics);
        waitUntil("today", () -> rows(list) == 1);
        assertEquals("小明", row(list, 0, R.id.tv_log_statistics_name));
        // The position is the post member() joined with, the fifth key of the company's posts.
        assertEquals("销售", row(list, 0, R.id.tv_log_statistics_position));
        assertEquals("今天的日志", row(list, 0, R.id.tv_log_statistics_contents));

        click(stats, R.id.btn_log_statistics_history);
        // History lists newest first: 20 rows fill page 1, the bottom pull adds one, and row 20 is
        // the log from 20 days back.
        waitUntil("history page 1", () -> rows(list) == 20);
        pull(stats.findViewById(R.id.srlyt_log_statistics), SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil("history page 2", () -> rows(list) == 21);
        assertEquals("旧日志20", row(list, 20, R.id.tv_log_statistics_contents));
    }

    @Test
    public void agreeOrDeleteJoinRequests() throws Exception {
        // Clearing drops the request company() already agreed, so only the new one is listed.
        server.requests.clear();
        String[] first = account("13800000052", "abc123", "申请一");
        String company = companyOf(boss);
        String post = server.companies.get(company).posts.keySet().iterator().next();
        call(first, "JoinCompanyRequest", "CompanyID", company, "PostID", post);
        AdminOptionsActivity options = options();
        click(options, R.id.rlyt_admin_options_apply_list);
        ApplyListActivity apply = open(nextStarted(options), ApplyListActivity.class);
        ListView list = apply.findViewById(R.id.lv_apply_list);
        waitUntil("the request", () -> rows(list) == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("申请一", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        long t = SystemClock.uptimeMillis();
        // A 100-pixel leftward drag within 50 ms reveals the row's delete button.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 20, 0));
        View delete = row.findViewById(R.id.btn_del_apply);
        assertEquals("a left swipe shows 删除", View.VISIBLE, delete.getVisibility());
        click(delete);
        waitUntil("the deleted row leaves the list", () -> rows(list) == 0);
        assertTrue(server.requests.isEmpty());

        String[] second = account("13800000053", "abc123", "申请二");
        call(second, "JoinCompanyRequest", "CompanyID", company, "PostID", post);
        pull(apply.findViewById(R.id.srl_refresh), SwipyRefreshLayoutDirection.TOP);
        waitUntil("the new request", () -> rows(list) == 1);
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.btn_agree));
        // Agreeing changes the button text and sets the player's company, so the next login lands
        // on the main screen.
        waitUntil("agreed", () -> "已同意".equals(row(list, 0, R.id.btn_agree)));
        assertEquals(company, server.players.get(second[0]).companyId);
        login("13800000053", "abc123", IndexSignActivity.class);
    }
}
