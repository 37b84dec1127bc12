/*
 * Lets the user search the positions of one company and pick one, returning its name and ID
 * through a listener. The company ID given to the constructor is sent with every query. One query
 * runs with an empty name in onCreate, and another after each change to the input text. Successful
 * responses become rows through setList, and tapping a row dismisses the dialog and passes the
 * row's values to the listener. It reuses the join-company layout and view IDs.
 */
package com.jalneria.mydaily.widget;

import android.app.Dialog;
import android.content.Context;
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
import com.jalneria.mydaily.model.Post;
import com.jalneria.mydaily.tool.ServerAPIUtil.SelectPostUtil;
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

public class PostDialog extends Dialog {

    @BindView(R.id.et_dialog_join_company_input_name)
    EditText mInputPositionName;
    @BindView(R.id.lv_dialog_join_company)
    ListView mDialogPosition;
    private Context ctx;
    private String CompanyID;
    private String SELECTED_POST_ID = "";
    private OnCustomDialogListener customDialogListener;
    List<Post> PostList;

    public PostDialog(Context context, String CompanyID, OnCustomDialogListener customDialogListener) {
        super(context);
        ctx = context;
        this.CompanyID = CompanyID;
        this.customDialogListener = customDialogListener;
    }

    @OnTextChanged(R.id.et_dialog_join_company_input_name)
    public void searchPosition() {
        // There is no focus check here, unlike the company search, so any change to the input text
        // sends a request with the current text.
        selectPostCP(CompanyID, mInputPositionName.getText().toString());
    }

    @OnItemClick(R.id.lv_dialog_join_company)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row map comes from setList, so "PostID" and "PostName" are the keys it wrote.
        Map<String, String> map = (HashMap<String, String>) mDialogPosition.getItemAtPosition(position);
        SELECTED_POST_ID = map.get("PostID");
        // Dismissal happens before the callback, so the listener runs with the dialog already
        // closed.
        dismiss();
        customDialogListener.back(map.get("PostName"), SELECTED_POST_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_join_company);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because the response handler fills the bound ListView.
        selectPostCP(CompanyID, "");
    }

    /**
     * 查找公司职位
     */
    private void selectPostCP(String CompanyID, String PostName) {
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    response.getString("Message");
                    int code = response.getInt("Code");
                    // A Code other than 1 changes nothing and shows no message. Unlike the company
                    // search, the result is not saved locally.
                    if (code == 1) {
                        //获取职位列表
                        GsonUtil gu = new GsonUtil();
                        JSONArray ja = response.getJSONArray("PostList"); //json数组
                        List<Post> PostList = (List<Post>) gu.fromJson(ja.toString(), new TypeToken<List<Post>>() {
                        }.getType());
                        setList(PostList);
                    }
                } catch (Exception e) {
                    // Parsing failures or missing keys arrive here and are shown with the
                    // exception text.
                    ToastUtil.showShort(ctx, "选择职位异常" + e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                ToastUtil.showShort(ctx, "选择职位失败请检查网络连接");
            }
        };
        LoginUtil loginUtil = new LoginUtil(ctx);
        SelectPostUtil.select_PostCP(loginUtil.getSessionID(), loginUtil.getPlayerID(), CompanyID, PostName, handler);
    }

    public void setList(List<Post> PostList) {
        ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < PostList.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("PostName", PostList.get(i).getPostName());
            map.put("xz", "选择");
            map.put("PostID", PostList.get(i).getPostID());
            listItem.add(map);
        }
        SimpleAdapter mSimpleAdapter = new SimpleAdapter(ctx, listItem, R.layout.item_search_layout,
                new String[]{"PostName", "xz", "PostID"},
                new int[]{R.id.tv_company, R.id.tv_enter});
        mDialogPosition.setAdapter(mSimpleAdapter);
    }

    public interface OnCustomDialogListener {
        void back(String PostName, String PostId);
    }
}
