/*
 * Lets the user search companies by name and pick one, handing the chosen name and ID back to the
 * caller. On creation the dialog binds its views and runs a first search with an empty name. Later
 * text edits in the focused input send further searches. Each successful response becomes list
 * rows through setList, and its raw JSON array is also saved to shared preferences. Tapping a row
 * closes the dialog and then calls the listener given to the constructor.
 */
package com.jalneria.mydaily.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.model.Company;
import com.jalneria.mydaily.tool.ServerAPIUtil.CompanySearchUtil;
import com.jalneria.mydaily.tool.Util.GsonUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加入公司对话框
 */
public class JoinDialog extends Dialog {

    @BindView(R.id.et_dialog_join_company_input_name)
    EditText mInputCompanyName;
    @BindView(R.id.lv_dialog_join_company)
    ListView mDialogJoinCompanyList;
    private Context mCtx;
    private List<Company> CompanyList;
    private String SELECTED_COMPANY_ID = "";
    private String name;
    /**
     * Must be non-null, because onItemClick calls it without a check.
     */
    private OnCustomDialogListener customDialogListener;

    public JoinDialog(Context context, String name, OnCustomDialogListener customDialogListener) {
        super(context);
        this.mCtx = context;
        this.name = name;
        this.customDialogListener = customDialogListener;
    }

    @OnTextChanged(R.id.et_dialog_join_company_input_name)
    public void searchCompany() {
        // Searches only while the input has focus, so text changes made when the field is not
        // focused send no request.
        if (mInputCompanyName.isFocused()) {
            searchCompany(mInputCompanyName.getText().toString());
        }
    }

    @OnItemClick(R.id.lv_dialog_join_company)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is the HashMap built by setList, so any row it created has the "CompanyID" and
        // "CompanyName" keys.
        Map<String, String> map = (HashMap<String, String>) mDialogJoinCompanyList.getItemAtPosition(position);
        SELECTED_COMPANY_ID = map.get("CompanyID");
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed.
        dismiss();
        customDialogListener.back(map.get("CompanyName"), SELECTED_COMPANY_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_join_company);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because the response handler fills the bound ListView
        // through setList.
        searchCompany("");
    }

    /**
     * 查找公司
     */
    private void searchCompany(String CompanyName) {
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    response.getString("Message");
                    int code = response.getInt("Code");
                    // Only a Code of 1 updates the list. Any other code leaves the list and the
                    // stored data unchanged and shows no message.
                    if (code == 1) {
                        //获取公司列表
                        GsonUtil gu = new GsonUtil();
                        JSONArray ja = response.getJSONArray("CompanyList"); //json数组
                        List<Company> CompanyList = (List<Company>) gu.fromJson(ja.toString(), new TypeToken<List<Company>>() {
                        }.getType());
                        setList(CompanyList);
                        //把所有公司信息放到本地
                        SharedPreferences prefs = mCtx.getSharedPreferences("CompanyList", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // Each successful search overwrites this string, so the preference holds
                        // the array from the latest response, such as the filtered result for the
                        // last typed name. commit writes synchronously.
                        editor.putString("CompanyList", ja.toString()).commit();
                    }
                } catch (Exception e) {
                    // Missing keys, or JSON that Gson cannot map, end up here and are shown as a
                    // toast with the exception text.
                    ToastUtil.showShort(mCtx, "查找公司" + e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                ToastUtil.showShort(mCtx, "查找公司失败请检查网络连接");
            }
        };
        LoginUtil loginUtil = new LoginUtil(mCtx);
        CompanySearchUtil.post(loginUtil.getSessionID(), loginUtil.getPlayerID(), CompanyName, handler);
    }

    public void setList(List<Company> CompanyList) {
        // Each company becomes one row map. An empty list gives an adapter with no rows, which
        // clears the visible list.
        ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < CompanyList.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("CompanyName", CompanyList.get(i).getName());
            map.put("jiaru", "申请加入");
            map.put("CompanyID", CompanyList.get(i).getID());
            listItem.add(map);
        }
        // Only "CompanyName" and "jiaru" have target views, so "CompanyID" rides along in the row
        // map for onItemClick but is not displayed.
        SimpleAdapter mSimpleAdapter = new SimpleAdapter(mCtx, listItem, R.layout.item_search_layout,
                new String[]{"CompanyName", "jiaru", "CompanyID"},
                new int[]{R.id.tv_company, R.id.tv_enter});
        mDialogJoinCompanyList.setAdapter(mSimpleAdapter);
    }

    public interface OnCustomDialogListener {
        void back(String companyName, String companyId);
    }
}
