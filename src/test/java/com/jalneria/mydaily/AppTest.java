/*
 * Provides the base for the app's Robolectric tests. Each test gets a new MyDailyServer with the
 * app's login, registration and community endpoints pointed at it. The helpers fall into three
 * groups: UI drivers that run the main looper after acting, waits that poll until an asynchronous
 * reply has landed, and HTTP form posts that set up other users as a second client would. Static
 * app state that startServer resets is the three INTERFACE addresses and BimpOne.drr;
 * SERVER_ADDRESS is left as it is.
 */
package com.jalneria.mydaily;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalneria.mydaily.activity.LoginActivity;
import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.server.MyDailyServer;
import com.jalneria.mydaily.tool.Util.MD5Utils;
import com.jalneria.mydaily.tool.pic.BimpOne;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

/** Runs the app in Robolectric against the server stand-in, started afresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MyDailyServer server;

    @Before
    public void startServer() throws Exception {
        server = new MyDailyServer(0);
        server.start(5000, true);
        // These addresses are static, so each test must point them at its own server.
        Constants.INTERFACE.Login = server.communityUrl("CommunityMyDailyLogin.ashx");
        Constants.INTERFACE.Register = server.communityUrl("CommunityMyDailyRegistration.ashx");
        Constants.INTERFACE.CommunityAddress = server.communityUrl("CommunityLiveWhetherRegister.ashx");
        // The permissions are granted up front so the app's permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // drr is static, so entries from an earlier test would otherwise carry over.
        BimpOne.drr.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper run until cond holds (a few seconds at most). */
    protected static void waitUntil(String what, BooleanSupplier cond) {
        // This waits up to 8 seconds of wall-clock time. Each round runs the main looper's pending
        // work, then checks cond. The 20 ms sleep gives the server's threads time to answer.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets replies still on their way land (about half a second). */
    protected static void settle() throws InterruptedException {
        // 25 rounds of 20 ms come to about half a second, with the looper run after each sleep.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void click(View v) {
        // A wrong view id fails here as an assertion instead of a NullPointerException.
        assertNotNull(v);
        v.performClick();
        // Running the looper lets handlers posted by the click, such as toasts, run before the
        // test reads them.
        idle();
    }

    protected static void touch(View v) {
        // This sends only an ACTION_DOWN at (1, 1), with no matching ACTION_UP.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
    }

    /** A layout pass over the view, as when it is resized before the next reply lands. */
    protected static void layOut(View v) {
        // Growing the bottom edge by one pixel changes the size, so the pass is a real relayout.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom() + 1);
    }

    /** Points the app's server calls at a page that answers with a plain-text error. */
    protected void breakServer() {
        // Whatever the app appends to the address ends up in the page query parameter, so every
        // call reaches the same missing page.
        Constants.SERVER_ADDRESS = server.base() + "/NoSuchPage.ashx?page=";
    }

    /**
     * The text is set directly, with no key events and no looper run.
     */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Sets the date in the date picker that is showing and confirms it (m is 1-based). */
    protected static void setDate(int y, int m, int d) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so setDate(1992, 5, 6) passes 4 and picks May 6.
        dialog.updateDate(y, m - 1, d);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    protected static void setDate(LocalDate date) {
        setDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    protected static int rows(ListView list) {
        // This returns -1 while no adapter is set, so a wait for a count of 0 cannot pass before
        // the list is loaded.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    protected static String row(ListView list, int position, int id) {
        // A null convertView inflates a fresh row on every call, so no recycled state shows
        // through.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitToast(String expected) {
        // Only the latest toast counts, so an earlier matching toast followed by another one
        // fails.
        waitUntil("toast " + expected, () -> expected.equals(toast()));
    }

    /** Pulls a SwipyRefreshLayout as a finger would at its top or bottom edge. */
    protected static void pull(SwipyRefreshLayout layout, SwipyRefreshLayoutDirection direction) throws Exception {
        // The private mListener field is read and onRefresh is called directly.
        // setRefreshing(true) comes first so the layout is in the state a real pull leaves it in.
        Field f = SwipyRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipyRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh(direction);
    }

    /** The activity that a started intent opens, created as Android would. */
    protected static <T extends Activity> T open(Intent intent, Class<T> expected) {
        assertNotNull("an activity was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        // The activity is built with the started intent so its extras arrive. setup() runs it to
        // resumed, and idle() runs the work it posted.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    protected static Intent nextStarted(Activity a) {
        // The start may follow a server reply, so this polls with peek. get then takes the intent
        // off, so the next call sees only a later start.
        waitUntil("an activity start", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Logs in through the login screen and opens the screen the app goes to. */
    protected <T extends Activity> T login(String phone, String pwd, Class<T> lands) {
        // A fresh login screen is built each time. Where it lands depends on the player's state,
        // which the caller names in lands.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, pwd);
        click(login, R.id.btn_login);
        return open(nextStarted(login), lands);
    }

    // ---- other users of the server, set up over HTTP as another client would ----

    /** Registers and logs in a player; a non-null name completes the registration. Returns {PlayerID, SessionID}. */
    protected String[] account(String phone, String pwd, String name) throws Exception {
        // The password is sent as its MD5, as the app sends it. The registration reply is ignored,
        // so a phone that already exists still goes on to login.
        String q = "Phone=" + phone + "&Password=" + MD5Utils.GetMD5Code(pwd);
        http(server.communityUrl("CommunityMyDailyRegistration.ashx"), q);
        JSONObject l = http(server.communityUrl("CommunityMyDailyLogin.ashx"), q);
        // The login reply spells the key SessionId, while call() sends SessionID.
        String[] who = {l.getString("PlayerID"), l.getString("SessionId")};
        if (name != null) call(who, "UserInfoCompelete", "Name", name, "Sex", "0", "Birthday", "1990-01-01");
        return who;
    }

    /** An admin of a new company. */
    protected String[] admin(String phone, String pwd, String name, String company) throws Exception {
        String[] who = account(phone, pwd, name);
        // The tests use the creator of the company as its admin.
        call(who, "Company_Add", "Name", company, "AreaID", "杭州", "IndustryID", "1", "Register", "2020-01-01");
        return who;
    }

    protected String companyOf(String[] who) {
        return server.players.get(who[0]).companyId;
    }

    /** A member of the admin's company, joined through a request the admin agreed to. */
    protected String[] member(String[] admin, String phone, String pwd, String name) throws Exception {
        String[] who = account(phone, pwd, name);
        String company = companyOf(admin);
        // This takes the fifth key in the company's posts map order, so the company needs at least
        // five posts.
        String post = server.companies.get(company).posts.keySet().toArray(new String[0])[4];
        call(who, "JoinCompanyRequest", "CompanyID", company, "PostID", post);
        // The request agreed to is the last one in server.requests, which is the one made just
        // above.
        call(admin, "JoinCompanyRequestManager", "RequestID", String.valueOf(server.requests.get(server.requests.size() - 1).id), "RequestStatus", "AGR");
        return who;
    }

    protected JSONObject call(String[] who, String page, String... kv) throws Exception {
        // kv holds alternating keys and values. Only the values are URL-encoded, and an odd count
        // throws on kv[i + 1].
        StringBuilder form = new StringBuilder("PlayerID=" + who[0] + "&SessionID=" + who[1]);
        for (int i = 0; i < kv.length; i += 2) {
            form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return http(server.base() + "/MyDaily/" + page + ".ashx", form.toString());
    }

    static JSONObject http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A null form sends a GET with no body. Writing a body makes HttpURLConnection send a
        // POST.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The whole body is read as UTF-8 and parsed as JSON. A plain-text reply throws
        // JSONException, and an error status makes getInputStream throw.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
