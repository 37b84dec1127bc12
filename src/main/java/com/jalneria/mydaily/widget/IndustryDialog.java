/*
 * Searchable industry picker backed by a local cache and a server search. onCreate inflates the
 * layout, binds the edit text and list through ButterKnife, then searches with an empty name. Each
 * search first fills the list from the JSON cached in SharedPreferences, then asks the server
 * using the typed text; a reply with Code 1 replaces the list and overwrites the cache. Typing
 * runs a new search per change, and tapping a row fills the edit text, dismisses, and passes the
 * name and ID to the listener given at construction.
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
import com.jalneria.mydaily.model.Industry;
import com.jalneria.mydaily.tool.ServerAPIUtil.SelectIndustryUtil;
import com.jalneria.mydaily.tool.Util.GsonUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.google.gson.Gson;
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
 * IndustryDialog
 * 功能描述:选择行业的对话框
 */
public class IndustryDialog extends Dialog {


    private Context mCtx;

    List<Industry> IndustryList;

    /**
     * Both views stay null until ButterKnife.bind in onCreate; setList and onItemClick depend on
     * them.
     */
    @BindView(R.id.et_dialog_join_company_input_name)
    EditText mInputCompanyName;

    @BindView(R.id.lv_dialog_join_company)
    ListView mDialogJoinCompanyList;


    /**
     * ID of the last row picked, taken from the row's map rather than from the adapter's id
     * argument.
     */
    private String SELECTED_INDUSTRY_ID;
    /**
     * Must not be null, since onItemClick calls it without a check.
     */
    private OnCustomDialogListener customDialogListener;

    public IndustryDialog(Context context, OnCustomDialogListener customDialogListener) {
        super(context);
        this.mCtx = context;
        this.customDialogListener = customDialogListener;
    }

    //回调选中的行业名称和ID
    public interface OnCustomDialogListener {
        public void back(String name, String id);
    }

    @OnItemClick(R.id.lv_dialog_join_company)
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Rows are the HashMaps built by setList, so the cast holds and both IndustryID and
        // IndustryName are present.
        Map<String, String> map = (Map<String, String>) mDialogJoinCompanyList
                .getItemAtPosition(position);
        SELECTED_INDUSTRY_ID = map.get("IndustryID");
        mInputCompanyName.setText(map.get("IndustryName"));
        dismiss();
        // The name passed back is read from the edit text after setText, so it equals the picked
        // row's IndustryName.
        customDialogListener.back(mInputCompanyName.getText().toString(), SELECTED_INDUSTRY_ID);
    }

    @OnTextChanged(R.id.et_dialog_join_company_input_name)
    public void OnTextChanged() {
        selectIndustry(mInputCompanyName.getText().toString());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_join_company);
        // Binding must come before the first search, because setList writes into
        // mDialogJoinCompanyList.
        ButterKnife.bind(this);
        // An empty name is sent as the first query when the dialog opens.
        selectIndustry("");
    }

    /**
     * 搜索行业列表
     *
     * @param IndustryName 行业名称
     */
    private void selectIndustry(String IndustryName) {
        // The cache holds the JSON array from the last Code 1 reply, whatever name was searched.
        // If that search was for "ab", the next search first shows that subset.
        SharedPreferences sp = mCtx.getSharedPreferences("IndustryList", Context.MODE_PRIVATE);
        String result = sp.getString("IndustryList", "");
        // A cached list fills the view at once, so the list has rows while the request is in
        // flight.
        if (result != "") {
            List<Industry> IndustryList = new Gson().fromJson(result, new TypeToken<List<Industry>>() {
            }.getType());
            setList(IndustryList);
        }
        JsonHttpResponseHandler mJsonHttpResponseHandler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {

                    String message = response.getString("Message");
                    int code = response.getInt("Code");
                    // Codes 2, 0 and -1 only toast the server message; only Code 1 changes the
                    // list and the cache, and any other code is silent.
                    if (code == 2) {
                        ToastUtil.showShort(mCtx, message);
                    } else if (code == 1) {
                        ToastUtil.showShort(mCtx, message);
                        GsonUtil mGsonUtil = new GsonUtil();
                        JSONArray ja = response.getJSONArray("IndustryList");
                        List<Industry> IndustryList = mGsonUtil.fromJson(ja.toString(), new TypeToken<List<Industry>>() {
                        }.getType());
                        IndustryDialog.this.setList(IndustryList);
                        SharedPreferences s = mCtx.getSharedPreferences("IndustryList", Context.MODE_PRIVATE);
                        // commit writes synchronously, so the cache is stored before this callback
                        // returns.
                        s.edit().putString("IndustryList", ja.toString()).commit();
                    } else if (code == 0) {
                        ToastUtil.showShort(mCtx, message);
                    } else if (code == -1) {
                        ToastUtil.showShort(mCtx, message);
                    }
                } catch (Exception e) {
                    ToastUtil.showShort(mCtx, "选择职位" + e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Network failure leaves the cached or previous rows in place.
                ToastUtil.showShort(mCtx, "查找公司失败请检查网络连接");
            }
        };
        LoginUtil loginUtil = new LoginUtil(mCtx);
        // Session and player IDs are read fresh from LoginUtil on every search.
        SelectIndustryUtil.SelectIndustry(loginUtil.getSessionID(), loginUtil.getPlayerID(), IndustryName, mJsonHttpResponseHandler);
    }

    /**
     * Builds one map per industry for SimpleAdapter. An empty list installs an empty adapter,
     * which clears the rows.
     */
    public void setList(List<Industry> IndustryList) {
        ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < IndustryList.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("IndustryName", IndustryList.get(i).getIndustryName());
            // Fixed label shown in each row's second text view.
            map.put("xz", "选择");
            map.put("IndustryID", IndustryList.get(i).getIndustryID());
            listItem.add(map);
        }
        // The from array has three keys but the to array only two ids, so IndustryName and "xz"
        // are shown while IndustryID stays in the map for onItemClick.
        SimpleAdapter mSimpleAdapter = new SimpleAdapter(mCtx, listItem,
                R.layout.item_search_layout, new String[]{"IndustryName",
                "xz", "IndustryID"}, new int[]{R.id.tv_company,
                R.id.tv_enter});
        // A new adapter replaces the old one on every call instead of updating it.
        mDialogJoinCompanyList.setAdapter(mSimpleAdapter);
    }

}
