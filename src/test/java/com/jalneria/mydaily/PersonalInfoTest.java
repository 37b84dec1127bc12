/*
 * Tests the personal-information screen reached from the main menu. The screen opens read-only
 * with the member's stored details, its OK button toggles into edit mode and then saves, and the
 * avatar can come from the album picker or from the camera. member() seeds a company and a member
 * and registers LogTest.Media under the media authority, so the picker lists the files added to
 * LogTest.Media.images. It then logs in to IndexSignActivity, the screen every test starts from.
 * Saved values are checked on server.players and on the screens opened afterwards.
 */
package com.jalneria.mydaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.jalneria.mydaily.activity.IndexSignActivity;
import com.jalneria.mydaily.activity.PersonalInformationActivity;
import com.jalneria.mydaily.activity.TestPicOneActivity;
import com.jalneria.mydaily.server.MyDailyServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class PersonalInfoTest extends AppTest {
    String[] me;
    /**
     * The main screen from which openInfo reaches the info screen.
     */
    IndexSignActivity main;

    @Before
    public void member() throws Exception {
        String[] boss = admin("13800000040", "abc123", "老板", "星光科技");
        me = member(boss, "13800000041", "abc123", "小明");
        // The list is static and also filled by LogTest, so it is cleared before each test here.
        LogTest.Media.images.clear();
        Robolectric.setupContentProvider(LogTest.Media.class, "media");
        main = login("13800000041", "abc123", IndexSignActivity.class);
    }

    PersonalInformationActivity openInfo() {
        click(main, R.id.rlyt_menu_person_info);
        PersonalInformationActivity info = open(nextStarted(main), PersonalInformationActivity.class);
        // The fields fill once the player's details arrive, so the method waits for a non-empty
        // name before returning.
        waitUntil("the player info", () -> text(info, R.id.et_personal_info_name).length() > 0);
        return info;
    }

    static PopupWindow popup() {
        // The sex and avatar choices open PopupWindows, and Robolectric's application shadow holds
        // the latest one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void viewEditAndSaveWithAnAvatar() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "me.jpg");
        LogTest.jpeg(picture, Color.BLUE);
        LogTest.Media.images.add(picture.getPath());
        PersonalInformationActivity info = openInfo();
        assertEquals("小明", text(info, R.id.et_personal_info_name));
        // These are the seeded member's details as shown on screen, with today as the date of
        // joining.
        assertEquals("男", text(info, R.id.et_personal_info_sex));
        assertEquals("1990-01-01", text(info, R.id.et_personal_info_birth));
        assertEquals("星光科技", text(info, R.id.et_personal_info_company));
        assertEquals("销售", text(info, R.id.et_personal_info_position));
        assertEquals(java.time.LocalDate.now().toString(), text(info, R.id.et_personal_info_join_company_time));
        assertFalse("locked until 编辑", info.findViewById(R.id.et_personal_info_name).isEnabled());

        // The first OK press switches to edit mode and relabels the button.
        click(info, R.id.btn_personal_info_ok);
        assertEquals("确定", text(info, R.id.btn_personal_info_ok));
        type(info, R.id.et_personal_info_name, "小明明");
        click(info, R.id.rlyt_personal_info_sex);
        // The sex popup reuses the album row id of the shared popup layout, and choosing it sets
        // 女.
        click(popup().getContentView().findViewById(R.id.item_popupwindows_Photo));
        assertEquals("女", text(info, R.id.et_personal_info_sex));
        click(info, R.id.rlyt_personal_info_birth);
        setDate(1995, 6, 15);
        click(info, R.id.rlyt_personal_info_join_company_time);
        setDate(2024, 3, 1);

        // The avatar comes from the album: one picture is selected in the picker, and the result
        // is delivered again to the info screen.
        click(info, R.id.iv_personal_info_head_portrait);
        click(popup().getContentView().findViewById(R.id.item_popupwindows_Photo));
        Intent album = shadowOf(info).getNextStartedActivity();
        TestPicOneActivity picker = open(album, TestPicOneActivity.class);
        GridView grid = picker.findViewById(R.id.gv_pictures);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        click(picker, R.id.btn_pic_ok);
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, null);

        // The second OK press saves and returns the button to 编辑.
        click(info, R.id.btn_personal_info_ok);
        waitUntil("back in view mode", () -> "编辑".equals(text(info, R.id.btn_personal_info_ok)));
        MyDailyServer.Player saved = server.players.get(me[0]);
        assertEquals("小明明", saved.name);
        // 女 is stored as sex 1.
        assertEquals(1, saved.sex);
        assertEquals("1995-06-15", saved.birthday);
        assertEquals("2024-03-01", saved.joinCompanyTime);
        // The avatar is uploaded, and img1 holds its URL under /files/.
        assertTrue(saved.img1.startsWith(server.base() + "/files/"));
        settle();

        PersonalInformationActivity again = openInfo();
        assertEquals("小明明", text(again, R.id.et_personal_info_name));
        assertEquals("女", text(again, R.id.et_personal_info_sex));
        assertEquals("2024-03-01", text(again, R.id.et_personal_info_join_company_time));
        // A fresh main screen shows the new name in the header and in the menu, and the PlayerUrl
        // preference holds the avatar URL.
        IndexSignActivity reopened = Robolectric.buildActivity(IndexSignActivity.class).setup().get();
        idle();
        assertEquals("小明明", text(reopened, R.id.tv_name));
        assertEquals("小明明", text(reopened, R.id.tv_menu_name));
        assertEquals(saved.img1, reopened.getSharedPreferences("PlayerUrl", 0).getString("PlayerUrl", ""));
    }

    @Test
    public void anAvatarThatCannotBeSavedIsReported() throws Exception {
        // A plain file occupies the path MyDaily/pictures, so no directory can be made there, and
        // saving the camera picture fails.
        File pictures = new File(Environment.getExternalStorageDirectory(), "MyDaily/pictures");
        pictures.getParentFile().mkdirs();
        pictures.createNewFile();
        PersonalInformationActivity info = openInfo();
        // The test enters edit mode before it changes the avatar.
        click(info, R.id.btn_personal_info_ok);
        click(info, R.id.iv_personal_info_head_portrait);
        click(popup().getContentView().findViewById(R.id.item_popupwindows_camera));
        Intent camera = shadowOf(info).getNextStartedActivity();
        LogTest.jpeg(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.RED);
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        click(info, R.id.btn_personal_info_ok);
        assertEquals("图片保存失败", toast());
        // The failure is reported with a toast, and the waiting dialog is dismissed rather than
        // left showing.
        assertFalse("the wait dialog closes", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fieldRules() throws Exception {
        PersonalInformationActivity info = openInfo();
        click(info, R.id.btn_personal_info_ok);
        // An empty name is reported with its own toast, separate from the pattern rule.
        type(info, R.id.et_personal_info_name, "");
        click(info, R.id.btn_personal_info_ok);
        assertEquals("请输入姓名", toast());
        // Each bad name breaks the rule stated in the toast: one Chinese character, seven Chinese
        // characters, letters mixed with digits, and a single letter. bad serves as the assertion
        // message, naming the failing case.
        for (String bad : new String[]{"明", "七个字的名字啊", "Tom1", "A"}) {
            type(info, R.id.et_personal_info_name, bad);
            click(info, R.id.btn_personal_info_ok);
            assertEquals(bad, "名字请在2-6位以内汉字或2-20个以内的英文", toast());
        }
        // Tom, three letters, passes the name rule, so the birthday check is reached. The later
        // fields are then emptied one at a time in the same way.
        type(info, R.id.et_personal_info_name, "Tom");
        type(info, R.id.et_personal_info_birth, "");
        click(info, R.id.btn_personal_info_ok);
        assertEquals("请输入生日", toast());
        type(info, R.id.et_personal_info_birth, "1990-01-01");
        type(info, R.id.et_personal_info_join_company_time, "");
        click(info, R.id.btn_personal_info_ok);
        assertEquals("请输入加入公司时间", toast());
        // No failed save reaches the server, so the stored name is still the original.
        assertEquals("小明", server.players.get(me[0]).name);
    }
}
