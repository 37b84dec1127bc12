/*
 * Drives the company screens through Robolectric: joining an existing company from a searchable
 * list, creating a new one field by field, being refused a name already in use, and leaving a
 * company from the settings menu. Each test seeds players with the inherited admin, account and
 * member helpers, then logs in to land on a given activity. It then taps views and checks the
 * toast text or the in-memory MyDailyServer maps (requests, companies, players) after each step.
 * pick and indexOf serve the list dialogs that the company, post and industry pickers all show.
 */
package com.jalneria.mydaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalneria.mydaily.activity.CompanyAddActivity;
import com.jalneria.mydaily.activity.CompanyJoinActivity;
import com.jalneria.mydaily.activity.IndexSignActivity;
import com.jalneria.mydaily.activity.LoginActivity;
import com.jalneria.mydaily.server.MyDailyServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CompanyTest extends AppTest {

    /** Waits for the dialog's list and picks the row that shows the given text. */
    static void pick(Dialog dialog, String row) throws InterruptedException {
        // Rows are found by building each adapter view and reading its tv_company text, so the row
        // must exist before the click. waitUntil polls for it because the list may not be filled
        // yet when the dialog opens.
        ListView list = dialog.findViewById(R.id.lv_dialog_join_company);
        waitUntil("row " + row, () -> indexOf(list, row) >= 0);
        int i = indexOf(list, row);
        // performItemClick gets the position as both position and id. settle() runs after the
        // click so that the following assertions see the chosen value in the form.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        settle();
    }

    static int indexOf(ListView list, String row) {
        // The adapter is checked on every pass, so a list with no adapter yet yields -1 instead of
        // throwing. Each row view is built fresh, with no recycled view passed in.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (row.equals(((TextView) v.findViewById(R.id.tv_company)).getText().toString())) return i;
        }
        // -1 means no row shows that text, for example before the data arrives or after the search
        // filter has dropped it.
        return -1;
    }

    @Test
    public void joinACompany() throws Exception {
        // Two companies are created so that the search box has something to filter out.
        admin("13800000010", "abc123", "老板", "星光科技");
        admin("13800000011", "abc123", "老板二", "月亮贸易");
        String[] me = account("13800000012", "abc123", "小明");
        CompanyJoinActivity join = login("13800000012", "abc123", CompanyJoinActivity.class);
        // Tapping the post field before a company is chosen is refused. Pressing OK with nothing
        // chosen asks for the company first.
        touch(join.findViewById(R.id.et_position));
        assertEquals("请先选择公司", toast());
        click(join, R.id.btn_ok);
        assertEquals("请选择公司", toast());

        touch(join.findViewById(R.id.et_company));
        Dialog companies = ShadowDialog.getLatestDialog();
        ListView list = companies.findViewById(R.id.lv_dialog_join_company);
        // The dialog first lists both companies. Typing 星光 narrows it to one row, so the search
        // matches on part of the name.
        waitUntil("both companies", () -> rows(list) == 2);
        EditText search = companies.findViewById(R.id.et_dialog_join_company_input_name);
        search.requestFocus();
        search.setText("星光");
        waitUntil("filtered list", () -> rows(list) == 1);
        pick(companies, "星光科技");
        assertEquals("星光科技", text(join, R.id.et_company));
        // With a company chosen but no post, OK now asks for the post, so the checks run company
        // first, then post.
        click(join, R.id.btn_ok);
        assertEquals("请选择职务", toast());

        touch(join.findViewById(R.id.et_position));
        // The post dialog uses the same list and row ids, so pick works for it too.
        pick(ShadowDialog.getLatestDialog(), "技术");
        assertEquals("技术", text(join, R.id.et_position));
        click(join, R.id.btn_ok);
        // Sending the request takes the player back to the login screen.
        open(nextStarted(join), LoginActivity.class);
        assertEquals("“申请已发送,等待管理员审核", toast());
        // The server stores the request with the player's id and with ids for the company and the
        // post. The post id is looked up in that company's posts map to get back the name chosen
        // on screen.
        MyDailyServer.JoinRequest request = server.requests.get(0);
        assertEquals(me[0], request.playerId);
        assertEquals("技术", server.companies.get(request.companyId).posts.get(request.postId));
    }

    @Test
    public void createACompany() throws Exception {
        // A player with no company lands on the join screen, and its add button opens the create
        // form.
        String[] me = account("13800000013", "abc123", "小红");
        CompanyJoinActivity join = login("13800000013", "abc123", CompanyJoinActivity.class);
        click(join, R.id.btn_company_add);
        CompanyAddActivity add = open(nextStarted(join), CompanyAddActivity.class);
        // Each empty field is reported in form order: name, area, industry, then registration
        // date.
        click(add, R.id.btn_finish);
        assertEquals("请输入公司名称", toast());
        type(add, R.id.et_company_name, "红星商贸");
        click(add, R.id.btn_finish);
        assertEquals("请输入地区", toast());
        type(add, R.id.et_company_location, "上海");
        click(add, R.id.btn_finish);
        assertEquals("请输入行业", toast());
        touch(add.findViewById(R.id.et_industry));
        Dialog industries = ShadowDialog.getLatestDialog();
        EditText search = industries.findViewById(R.id.et_dialog_join_company_input_name);
        search.setText("零");
        // Typing 零 into the industry search leaves a single row.
        waitUntil("one industry", () -> rows(industries.findViewById(R.id.lv_dialog_join_company)) == 1);
        pick(industries, "零售");
        assertEquals("零售", text(add, R.id.et_industry));
        click(add, R.id.btn_finish);
        assertEquals("请输入注册时间", toast());
        touch(add.findViewById(R.id.et_company_regist_time));
        // The registration field is filled as year-month-day with zero padding, as the next
        // assertion shows for this date.
        setDate(2019, 3, 8);
        assertEquals("2019-03-08", text(add, R.id.et_company_regist_time));
        click(add, R.id.btn_finish);
        waitToast("创建成功");
        // The creator's player record now points at the new company. The company stores the
        // industry as the id "7" rather than its name and lists the creator among its admins.
        MyDailyServer.Company company = server.companies.get(server.players.get(me[0]).companyId);
        assertEquals("红星商贸", company.name);
        assertEquals("上海", company.area);
        assertEquals("7", company.industryId);
        assertEquals("2019-03-08", company.register);
        assertTrue(company.admins.contains(me[0]));

        // Logging in again as the creator opens the main screen with the admin menu row visible.
        IndexSignActivity main = login("13800000013", "abc123", IndexSignActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlyt_menu_admin_options).getVisibility());
    }

    @Test
    public void aTakenCompanyNameIsRefused() throws Exception {
        // The taken name belongs to a company created here through admin.
        admin("13800000014", "abc123", "老板", "星光科技");
        account("13800000015", "abc123", "小刚");
        CompanyJoinActivity join = login("13800000015", "abc123", CompanyJoinActivity.class);
        click(join, R.id.btn_company_add);
        CompanyAddActivity add = open(nextStarted(join), CompanyAddActivity.class);
        type(add, R.id.et_company_name, "星光科技");
        type(add, R.id.et_company_location, "北京");
        touch(add.findViewById(R.id.et_industry));
        pick(ShadowDialog.getLatestDialog(), "金融");
        // The date is typed straight into the field rather than picked from the date dialog.
        type(add, R.id.et_company_regist_time, "2020-01-01");
        click(add, R.id.btn_finish);
        // After the refusal the form must stay open, and the server must still hold just the first
        // company.
        waitToast("公司名称已存在");
        assertFalse("the form stays open", add.isFinishing());
        assertEquals(1, server.companies.size());
    }

    @Test
    public void leaveTheCompany() throws Exception {
        // member joins the new player to the company of the admin passed as boss.
        String[] boss = admin("13800000016", "abc123", "老板", "星光科技");
        String[] me = member(boss, "13800000017", "abc123", "小李");
        IndexSignActivity main = login("13800000017", "abc123", IndexSignActivity.class);
        // The system-setting menu row opens the leave-company confirmation dialog.
        click(main, R.id.rlyt_menu_system_setting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你将退出该公司！", ((TextView) dialog.findViewById(R.id.tv_dialog_exit_company_text)).getText().toString());
        click(dialog.findViewById(R.id.btn_dialog_exit_company_ok));
        // Confirming returns to login, sets the player's companyId to an empty string, and shrinks
        // the company's members to one.
        open(nextStarted(main), LoginActivity.class);
        assertEquals("", server.players.get(me[0]).companyId);
        assertEquals(1, server.companies.get(companyOf(boss)).members.size());
        // Logging in again now lands on the join screen, because the player has no company.
        login("13800000017", "abc123", CompanyJoinActivity.class);
    }
}
