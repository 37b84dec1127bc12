/*
 * Tests the main sign-in screen: the player header and the sliding menu, switching between the
 * sign and log fragments, signing in, signing out and taking leave, and the dated list of past
 * signs. members() seeds a boss and a member. It also gives the Robolectric location and telephony
 * services a fixed GPS fix and device id, which then appear in the sign's place map. Results are
 * read from the screen and from server.signs. days is the length of the current month, used as the
 * denominator of the attendance counter shown as signed/days.
 */
package com.jalneria.mydaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.jalneria.mydaily.activity.IndexSignActivity;
import com.jalneria.mydaily.activity.MySignActivity;
import com.jalneria.mydaily.fragment.IndexLogFragment;
import com.jalneria.mydaily.fragment.IndexSignFragment;
import com.jalneria.mydaily.server.MyDailyServer;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class MainSignTest extends AppTest {
    String[] boss;
    String[] me;
    /**
     * The value is taken from today's date when the test instance is built, for example 30 in
     * April or 29 in a leap-year February, so the expected counter text matches the month in which
     * the test runs.
     */
    final int days = LocalDate.now().lengthOfMonth();

    @Before
    public void members() throws Exception {
        boss = admin("13800000020", "abc123", "老板", "星光科技");
        me = member(boss, "13800000021", "abc123", "小明");
        Context app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.16);
        // The simulated fix feeds the app's location lookups. Its coordinates are checked later as
        // the strings 30.25 and 120.16.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
    }

    @Test
    public void mainScreenShowsThePlayerAndSwapsTabs() throws Exception {
        IndexSignActivity main = login("13800000021", "abc123", IndexSignActivity.class);
        assertEquals("小明", text(main, R.id.tv_name));
        assertEquals("销售", text(main, R.id.tv_position));
        // No signs exist yet, so the counter reads 0 over the month's length.
        assertEquals("0/" + days, text(main, R.id.tv_attendance_days));
        // The clock shows hours and minutes as two digits each.
        assertTrue(text(main, R.id.tv_current_timer).matches("\\d\\d:\\d\\d"));
        // The menu frame's parent is the view whose visibility shows whether the menu is open.
        View menu = (View) main.findViewById(R.id.menu_frame).getParent();
        assertEquals("the first start opens the menu", View.VISIBLE, menu.getVisibility());
        assertTrue("the name is laid out", main.findViewById(R.id.tv_name).getWidth() > 0);
        View screen = main.getWindow().getDecorView();
        int[] at = new int[2];
        main.findViewById(R.id.iv_show_menu).getLocationOnScreen(at);
        // While the menu is open, the content is slid past half the screen width.
        assertTrue("the content slides aside", at[0] > screen.getWidth() / 2);
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same instant, on the right edge and half way down, form a tap on
        // the visible strip of content.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t, action, screen.getWidth() - 1, screen.getHeight() / 2, 0));
        }
        idle();
        assertEquals("a tap on the content strip closes the menu", View.GONE, menu.getVisibility());
        main.findViewById(R.id.iv_show_menu).getLocationOnScreen(at);
        assertTrue("the content is back in place", at[0] < screen.getWidth() / 2);
        assertEquals("小明", text(main, R.id.tv_menu_name));
        assertEquals("no admin row for a member", View.GONE, main.findViewById(R.id.rlyt_menu_admin_options).getVisibility());
        // The sign fragment is the first one shown in rlyt_fragment_index.
        assertTrue(main.getFragmentManager().findFragmentById(R.id.rlyt_fragment_index) instanceof IndexSignFragment);

        click(main, R.id.btn_log);
        settle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.rlyt_fragment_index) instanceof IndexLogFragment);
        // The active tab's button text takes the login_text colour.
        assertEquals(main.getResources().getColor(R.color.login_text), ((Button) main.findViewById(R.id.btn_log)).getCurrentTextColor());
        click(main, R.id.btn_sign);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.rlyt_fragment_index) instanceof IndexSignFragment);
        assertEquals(main.getResources().getColor(R.color.login_text), ((Button) main.findViewById(R.id.btn_sign)).getCurrentTextColor());
    }

    @Test
    public void signInAndOutRaisesTheCountOnce() throws Exception {
        IndexSignActivity main = login("13800000021", "abc123", IndexSignActivity.class);
        // The date header starts with the current year followed by 年.
        assertTrue(text(main, R.id.tv_index_sign_date).startsWith(LocalDate.now().getYear() + "年"));
        click(main, R.id.btn_sign_befor);
        waitToast("上班签到成功");
        Button start = main.findViewById(R.id.btn_sign_befor);
        assertEquals("上班已签到", start.getText().toString());
        // After signing in, the button is relabelled and is no longer clickable, and the counter
        // rises to 1.
        assertFalse(start.isClickable());
        assertEquals("1/" + days, text(main, R.id.tv_attendance_days));
        MyDailyServer.Sign sign = server.signs.get(0);
        // The sign's place map carries the simulated latitude, the longitude and the device id as
        // strings.
        assertEquals("30.25", sign.place.get("Lat"));
        assertEquals("120.16", sign.place.get("Lng"));
        assertEquals("860000000000001", sign.place.get("Device"));

        click(main, R.id.btn_after_work_sign);
        waitToast("下班签到成功");
        assertEquals("下班已签到", text(main, R.id.btn_after_work_sign));
        // Signing out on the same day sets the end time but leaves the counter at 1.
        assertEquals("1/" + days, text(main, R.id.tv_attendance_days));
        assertFalse(sign.end.isEmpty());
        settle();

        // A freshly built IndexSignActivity must show both signs and the count again.
        IndexSignActivity restarted = Robolectric.buildActivity(IndexSignActivity.class).setup().get();
        idle();
        assertEquals("上班已签到", text(restarted, R.id.btn_sign_befor));
        assertEquals("下班已签到", text(restarted, R.id.btn_after_work_sign));
        assertEquals("1/" + days, text(restarted, R.id.tv_attendance_days));
    }

    @Test
    public void signStateBranches() throws Exception {
        String[] other = member(boss, "13800000022", "abc123", "小亮");
        IndexSignActivity main = login("13800000022", "abc123", IndexSignActivity.class);
        // Taking leave for today locks all three buttons and sets the sign's out field.
        click(main, R.id.btn_leave_today);
        waitToast("请假成功");
        assertEquals("今日已请假", text(main, R.id.btn_leave_today));
        for (int id : new int[]{R.id.btn_sign_befor, R.id.btn_after_work_sign, R.id.btn_leave_today}) {
            assertFalse(main.findViewById(id).isClickable());
        }
        assertFalse(server.signs.get(0).out.isEmpty());

        member(boss, "13800000023", "abc123", "小强");
        IndexSignActivity both = login("13800000023", "abc123", IndexSignActivity.class);
        // Sign-in and sign-out are tapped one after the other without waiting for the first reply.
        // Each label must still end up showing its own result.
        click(both, R.id.btn_sign_befor);
        both.findViewById(R.id.btn_after_work_sign).performClick();
        waitUntil("both replies", () -> "下班已签到".equals(text(both, R.id.btn_after_work_sign)));
        settle();
        assertEquals("each reply is shown as its own sign", "上班已签到", text(both, R.id.btn_sign_befor));

        IndexSignActivity mine = login("13800000021", "abc123", IndexSignActivity.class);
        // A Sign_Record call with Model 3 is sent for this player before the tap. The app's
        // sign-in attempt is then expected to fail and leave the label unchanged.
        call(me, "Sign_Record", "Model", "3");
        click(mine, R.id.btn_sign_befor);
        waitToast("签到失败");
        assertEquals("上班签到", text(mine, R.id.btn_sign_befor));
    }

    /** Sign records of the 25 days before today: every fifth a leave, every third with no sign-out. */
    void pastRecords() {
        // For i from 1 to 25 the date is today minus i days. i = 5, 10, 15, 20 and 25 are leaves
        // with only an out time. Of the rest, the multiples of 3 (3, 6, 9, 12, 18, 21, 24) have a
        // start but no end, and all others run from 09:00 to 17:30.
        for (int i = 1; i <= 25; i++) {
            MyDailyServer.Sign s = new MyDailyServer.Sign();
            s.playerId = me[0];
            s.date = LocalDate.now().minusDays(i).toString();
            if (i % 5 == 0) s.out = s.date + " 08:00";
            else {
                s.start = s.date + " 09:00";
                if (i % 3 != 0) s.end = s.date + " 17:30";
            }
            // Inserting at index 0 leaves the oldest record, i = 25, first in server.signs. The
            // newest-first order checked below therefore comes from the app, not from the list
            // order.
            server.signs.add(0, s);
        }
    }

    @Test
    public void mySignRecordsByDateRangeAndPage() throws Exception {
        pastRecords();
        IndexSignActivity main = login("13800000021", "abc123", IndexSignActivity.class);
        click(main, R.id.llyt_look_over_my_sign);
        MySignActivity mySign = open(nextStarted(main), MySignActivity.class);
        ListView list = mySign.findViewById(R.id.lv_my_sign);
        String today = LocalDate.now().toString();
        // The range starts as today to today, and no record falls on today.
        assertEquals(today, text(mySign, R.id.tv_sign_start_date));
        assertEquals(today, text(mySign, R.id.tv_sign_end_date));
        settle();
        // The check accepts any row count not above zero.
        assertTrue("nothing signed today", rows(list) <= 0);

        click(mySign, R.id.tv_sign_start_date);
        // Moving the start back 30 days takes in all 25 records, and the first page holds 20 of
        // them.
        setDate(LocalDate.now().minusDays(30));
        waitUntil("first page", () -> rows(list) == 20);
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM-dd");
        // Row 0 is yesterday (i = 1), and 09:00 to 17:30 gives 8.5h. Row 2 is i = 3, which has no
        // sign-out and shows 未签到. Row 4 is i = 5, a leave, which shows 请假了.
        assertEquals("page 1, newest first", LocalDate.now().minusDays(1).format(md), row(list, 0, R.id.tv_item_my_sign_date));
        assertEquals("09:00", row(list, 0, R.id.tv_item_go_to_work_time));
        assertEquals("17:30", row(list, 0, R.id.tv_item_after_work_time));
        assertEquals("8.5h", row(list, 0, R.id.tv_item_work_all_time_time));
        assertEquals("未签到", row(list, 2, R.id.tv_item_after_work_time));
        assertEquals("请假了", row(list, 4, R.id.tv_item_work_all_time_time));

        // The bottom pull appends the last five records. The top pull then reloads from page 1.
        pull(mySign.findViewById(R.id.srlyt_my_sign), SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil("second page appended", () -> rows(list) == 25);
        pull(mySign.findViewById(R.id.srlyt_my_sign), SwipyRefreshLayoutDirection.TOP);
        layOut(list);
        waitUntil("reloaded", () -> rows(list) == 20);

        click(mySign, R.id.tv_sign_end_date);
        // An end 40 days back falls before the start 30 days back. The screen swaps the two, so
        // the range becomes today-40 to today-30, which holds none of the records from the last 25
        // days.
        setDate(LocalDate.now().minusDays(40));
        assertEquals("a start after the end is swapped", LocalDate.now().minusDays(40).toString(), text(mySign, R.id.tv_sign_start_date));
        waitUntil("empty range", () -> rows(list) == 0);
    }
}
