/*
 * Checks the daily-log screens: the log tab on the main screen, the log editor with camera and
 * album pictures, the player's own log list, and the company message board. Logs and notices are
 * seeded by calling the server actions Log_Add and Notice_Add through call. The app's lists are
 * then paged with SwipyRefreshLayout pulls: a top pull reloads page 1 and a bottom pull appends
 * the next page. Media serves the image rows that the album picker reads, and jpeg writes real
 * JPEG files for those rows, so every listed path leads to a decodable image. Each test starts
 * from the boss and member made in members().
 */
package com.jalneria.mydaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalneria.mydaily.activity.IndexSignActivity;
import com.jalneria.mydaily.activity.LogEditorActivity;
import com.jalneria.mydaily.activity.MessageBoardActivity;
import com.jalneria.mydaily.activity.MyLogActivity;
import com.jalneria.mydaily.activity.TestPicOneActivity;
import com.jalneria.mydaily.server.MyDailyServer;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class LogTest extends AppTest {
    /**
     * boss creates the company and posts notices. me is the member who writes logs, and me[0] is
     * compared with the server's player ids.
     */
    String[] boss;
    String[] me;

    /** The device's images, as MediaStore lists them. */
    public static class Media extends ContentProvider {
        /**
         * The list is static and shared, so tests fill it before the picker opens. members()
         * clears it so that one test's files do not leak into the next. The rows come back in list
         * order.
         */
        static final List<String> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row carries a 1-based string _ID and the file path in DATA; for example, two
            // images give the rows (1, path0) and (2, path1). The projection, selection and sort
            // order arguments are ignored.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            for (int i = 0; i < images.size(); i++) c.addRow(new Object[]{String.valueOf(i + 1), images.get(i)});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns no Uri, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    static void jpeg(File file, int color) throws Exception {
        // A 40 by 30 bitmap filled with one colour is written as a quality-90 JPEG.
        // try-with-resources closes the stream whatever compress returns or throws.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Before
    public void members() throws Exception {
        boss = admin("13800000030", "abc123", "老板", "星光科技");
        me = member(boss, "13800000031", "abc123", "小明");
        // The provider is registered under the authority media, which is the authority MediaStore
        // URIs use, so the app's image queries reach Media.
        Media.images.clear();
        Robolectric.setupContentProvider(Media.class, "media");
    }

    IndexLogFragmentScreen logTab() throws Exception {
        // Logs in as the member created in members() and switches to the log tab.
        IndexSignActivity main = login("13800000031", "abc123", IndexSignActivity.class);
        click(main, R.id.btn_log);
        return new IndexLogFragmentScreen(main);
    }

    /**
     * Holds the main activity and its log-tab list so that tests can read the row count and the
     * text of each row.
     */
    static class IndexLogFragmentScreen {
        final IndexSignActivity main;
        final ListView list;

        IndexLogFragmentScreen(IndexSignActivity main) {
            this.main = main;
            this.list = main.findViewById(R.id.lv_fragment_log);
        }

        int rows() {
            return AppTest.rows(list);
        }

        String content(int i) {
            // Builds the row view at i from the adapter and reads its content text, so it also
            // works for rows that are not on screen.
            return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_log_contents)).getText().toString();
        }
    }

    @Test
    public void logTabPagesByPulling() throws Exception {
        // Twelve logs give a full first page of ten rows and a second page of two.
        for (int i = 1; i <= 12; i++) call(me, "Log_Add", "TodayContent", "日志" + i);
        IndexLogFragmentScreen tab = logTab();
        // The top pull is sent while the tab's own first load may still be running. The count must
        // settle at ten, not twenty.
        pull(tab.main.findViewById(R.id.srlyt_fragment_index_log_refresh), SwipyRefreshLayoutDirection.TOP);
        waitUntil("first page", () -> tab.rows() == 10);
        settle();
        assertEquals("a pull while the first load is on its way shows page 1 once", 10, tab.rows());
        // Row 0 holds 日志12, the last log added, so the list shows the newest first.
        assertEquals("newest first", "日志12", tab.content(0));
        pull(tab.main.findViewById(R.id.srlyt_fragment_index_log_refresh), SwipyRefreshLayoutDirection.BOTTOM);
        // The bottom pull appends the remaining two rows, which puts the oldest log, 日志1, at index
        // 11.
        waitUntil("next page appended", () -> tab.rows() == 12);
        assertEquals("日志1", tab.content(11));
        // A top pull after paging starts again from page 1, so the list drops back to ten rows.
        pull(tab.main.findViewById(R.id.srlyt_fragment_index_log_refresh), SwipyRefreshLayoutDirection.TOP);
        layOut(tab.list);
        waitUntil("reloaded", () -> tab.rows() == 10);
    }

    @Test
    public void writeALogWithPictures() throws Exception {
        File dir = Environment.getExternalStorageDirectory();
        // Six album files plus the camera picture make seven pictures, two more than the editor's
        // limit of five.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        for (int i = 0; i < colors.length; i++) {
            File f = new File(dir, "album" + i + ".jpg");
            jpeg(f, colors[i]);
            Media.images.add(f.getPath());
        }
        IndexLogFragmentScreen tab = logTab();
        click(tab.main, R.id.btn_index_write_log);
        LogEditorActivity editor = open(nextStarted(tab.main), LogEditorActivity.class);
        // Publishing with empty content is refused with a toast.
        click(editor, R.id.btn_tab_title);
        assertEquals("日志内容不能为空", toast());

        click(editor, R.id.iv_add_picture);
        // The add-picture button opens a PopupWindow, and Robolectric's shadow of the application
        // holds the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.item_popupwindows_camera));
        Intent camera = shadowOf(editor).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The editor passes a file URI in EXTRA_OUTPUT. The test writes a black JPEG at that path
        // itself, as a camera would, and then returns RESULT_OK, after which one thumbnail is
        // shown.
        jpeg(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.BLACK);
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        LinearLayout images = editor.findViewById(R.id.ll_log_images);
        assertEquals(1, images.getChildCount());

        click(editor, R.id.iv_add_picture);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.item_popupwindows_Photo));
        Intent album = shadowOf(editor).getNextStartedActivity();
        // The album intent opens TestPicOneActivity, whose grid lists the six rows that Media
        // returns.
        TestPicOneActivity picker = open(album, TestPicOneActivity.class);
        GridView grid = picker.findViewById(R.id.gv_pictures);
        assertEquals(6, grid.getAdapter().getCount());
        // All six pictures are selected. With the camera picture already added that makes seven,
        // so the editor keeps five and shows the limit toast.
        for (int i = 0; i < 6; i++) grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        click(picker, R.id.btn_pic_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result reaches the editor by delivering the album intent again with
        // RESULT_OK and no data.
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, null);
        assertEquals("图片不能超过5张！请删除无用的图片后再添加！", toast());
        assertEquals(5, images.getChildCount());

        // A long click on the fifth thumbnail asks for confirmation. The positive button removes
        // the picture, leaving four.
        images.getChildAt(4).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(4, images.getChildCount());

        type(editor, R.id.et_log_editor_content, "完成了接口联调");
        click(editor, R.id.btn_tab_title);
        // The editor finishes once the log has been published.
        waitUntil("the editor closes", editor::isFinishing);
        MyDailyServer.Log log = server.logs.get(0);
        assertEquals("完成了接口联调", log.content);
        // The fourth picture is uploaded under the server's /files/ path, and the unused fifth
        // slot stays an empty string.
        assertTrue(log.imgs[3].startsWith(server.base() + "/files/"));
        assertEquals("", log.imgs[4]);

        // Switching to the sign tab and back to the log tab loads the list again, now showing the
        // new log with its four thumbnails.
        tab.main.findViewById(R.id.btn_sign).performClick();
        settle();
        click(tab.main, R.id.btn_log);
        waitUntil("the new log listed", () -> tab.rows() == 1);
        LinearLayout thumbs = (LinearLayout) tab.list.getAdapter().getView(0, null, tab.list).findViewById(R.id.ll_log_images);
        assertEquals(4, thumbs.getChildCount());
    }

    @Test
    public void aLogWithNoPicturesIsPublished() throws Exception {
        IndexLogFragmentScreen tab = logTab();
        click(tab.main, R.id.btn_index_write_log);
        LogEditorActivity editor = open(nextStarted(tab.main), LogEditorActivity.class);
        type(editor, R.id.et_log_editor_content, "只有文字");
        click(editor, R.id.btn_tab_title);
        waitUntil("the editor closes", editor::isFinishing);
        assertEquals("只有文字", server.logs.get(0).content);
        // With no pictures, the first image slot is present and holds an empty string.
        assertEquals("", server.logs.get(0).imgs[0]);
    }

    @Test
    public void myLogsPageByTwenty() throws Exception {
        // Twenty-five logs make one page of 20 and a second page of 5.
        for (int i = 1; i <= 25; i++) call(me, "Log_Add", "TodayContent", "日志" + i);
        IndexLogFragmentScreen tab = logTab();
        click(tab.main, R.id.llyt_look_over_my_log);
        MyLogActivity myLog = open(nextStarted(tab.main), MyLogActivity.class);
        assertEquals("我的日志", text(myLog, R.id.tv_title));
        ListView list = myLog.findViewById(R.id.lv_log_record);
        waitUntil("first page", () -> rows(list) == 20);
        // The bottom pull appends the last five rows. The top pull that follows resets the list to
        // the first page of 20.
        pull(myLog.findViewById(R.id.swipeRefreshMsgs), SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil("second page", () -> rows(list) == 25);
        pull(myLog.findViewById(R.id.swipeRefreshMsgs), SwipyRefreshLayoutDirection.TOP);
        layOut(list);
        waitUntil("reloaded", () -> rows(list) == 20);

        // A second MyLogActivity is built and recreated, as happens on a rotation. Its ll_my_log
        // container must then hold one child, not a second list added during the recreation.
        ActivityController<MyLogActivity> shown = Robolectric.buildActivity(MyLogActivity.class).setup();
        shown.recreate();
        idle();
        assertEquals("one list after a rotation", 1, ((ViewGroup) shown.get().findViewById(R.id.ll_my_log)).getChildCount());

        // breakServer() is called before a top pull. Whatever reply comes back, the spinner must
        // stop rather than keep refreshing.
        breakServer();
        SwipyRefreshLayout swipe = myLog.findViewById(R.id.swipeRefreshMsgs);
        pull(swipe, SwipyRefreshLayoutDirection.TOP);
        waitUntil("a plain-text reply stops the spinner", () -> !swipe.isRefreshing());
    }

    @Test
    public void messageBoardPagesByPulling() throws Exception {
        // The boss posts 22 notices with Type 2 and State 1. On the member's board the first row
        // must carry the label 公司公告 and the newest notice, 公告22.
        for (int i = 1; i <= 22; i++) call(boss, "Notice_Add", "Content", "公告" + i, "Type", "2", "State", "1");
        IndexSignActivity main = login("13800000031", "abc123", IndexSignActivity.class);
        click(main, R.id.rlyt_menu_message_board);
        MessageBoardActivity board = open(nextStarted(main), MessageBoardActivity.class);
        ListView list = board.findViewById(R.id.lv_message_board);
        waitUntil("first page", () -> rows(list) == 20);
        TextView type = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_message_board_borad);
        TextView content = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_message_board_contents);
        assertEquals("公司公告", type.getText().toString());
        assertEquals("公告22", content.getText().toString());
        // The board pages by 20 like the personal list: a bottom pull adds the last two notices,
        // and a top pull starts again from page 1.
        pull(board.findViewById(R.id.srlyt_message_board), SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil("next page appended", () -> rows(list) == 22);
        pull(board.findViewById(R.id.srlyt_message_board), SwipyRefreshLayoutDirection.TOP);
        layOut(list);
        waitUntil("reloaded from page 1", () -> rows(list) == 20);
    }
}
