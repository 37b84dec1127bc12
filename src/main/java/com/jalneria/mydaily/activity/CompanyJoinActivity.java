/*
 * Lets a logged-in user apply to join a company by picking a company and then a position from two
 * dialogs, then sending both IDs to the server. Touching the company field opens JoinDialog, whose
 * callback fills the field and mCompanyID. Touching the position field opens PostDialog for that
 * company ID, which fills mPositionID. The OK button checks that both fields are non-blank before
 * joinCompanyRequest sends the session and player IDs read in initUI along with the chosen IDs. On
 * a success code the screen moves to LoginActivity and closes itself.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.model.OnlyCodeModel;
import com.jalneria.mydaily.tool.ServerAPIUtil.ApplyListUtil;
import com.jalneria.mydaily.tool.Util.GsonUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.jalneria.mydaily.widget.JoinDialog;
import com.jalneria.mydaily.widget.PostDialog;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.lang.ref.WeakReference;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 加入公司界面
 */
public class CompanyJoinActivity extends BaseActivity{

    /**
     * These views are filled by ButterKnife.bind in onCreate and stay null until it runs.
     */
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.et_company) EditText mCompany;
    @BindView(R.id.et_position) EditText mPosition;

    @OnClick(R.id.iv_tab_title_back)
    public void onBack(){
        finish();
    }

    /**
     * Opens the company picker only on ACTION_DOWN, so one tap opens one dialog rather than one
     * per move event; returning false leaves the touch to the EditText's own handling.
     */
    @OnTouch(R.id.et_company)
    public boolean selectCompany(View v, MotionEvent event){
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            showDialog();
        }
        return false;
    }
    /**
     * Positions are looked up per company, so the picker is refused with a toast until the company
     * field has text; like selectCompany it acts only on ACTION_DOWN and returns false.
     */
    @OnTouch(R.id.et_position)
    public boolean selectPosition(View v, MotionEvent event){
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(mCompany.getText())){
                ToastUtil.showShort(mActivity,"请先选择公司");
            }else{
                showPostDialog();
            }
        }
        return false;
    }
    /**
     * The displayed texts are trimmed before the check, so whitespace-only text counts as empty;
     * the IDs sent are whatever the dialogs last reported.
     */
    @OnClick(R.id.btn_ok)
    public void onOkPressed() {
        if (TextUtils.isEmpty(mCompany.getText().toString().trim())){
            ToastUtil.showShort(mActivity,"请选择公司");
        }else if (TextUtils.isEmpty(mPosition.getText().toString().trim())){
            ToastUtil.showShort(mActivity,"请选择职务");
        }else {
            joinCompanyRequest();
        }
    }
    @OnClick(R.id.btn_company_add)
    public void onAddCompanyPressed(){
        Intent intent = new Intent(this,CompanyAddActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind looks up views, and
        // binding must come before initUI, which writes to mTvTitle.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_join);
        mActivity = this;
        ButterKnife.bind(this);
        mWeak = new WeakReference<>(this);
        initUI();
    }
    Activity mActivity;
    WeakReference<Activity> mWeak;

    private String PLAYER_ID;
    private String SESSION_ID;
    /**
     * The session and player IDs are read once here, and joinCompanyRequest later sends these
     * stored values rather than asking LoginUtil again.
     */
    private void initUI() {
        mTvTitle.setText(getResources().getString(R.string.company_join_activity));
        isfirst = getIntent().getIntExtra("joinCompany", 0);
        LoginUtil loginUtil = new LoginUtil(this);
        PLAYER_ID = loginUtil.getPlayerID();
        SESSION_ID = loginUtil.getSessionID();
    }
    private int isfirst = 0;
    private void showDialog() {
        JoinDialog dialog = new JoinDialog(CompanyJoinActivity.this, "", new JoinDialog.OnCustomDialogListener() {
            @Override
            public void back(String name,String companyID) {
                mCompany.setText(name);
                mCompanyID = companyID;
            }
        });
        // FEATURE_NO_TITLE has to be requested before show, because window features cannot be
        // changed once the dialog's content exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    private String mPositionID;
    private String mCompanyID;
    private int State;
    private void showPostDialog() {
        // mCompanyID is passed so PostDialog can offer that company's positions; selectPosition
        // calls this only after the company field has text.
        PostDialog dialog = new PostDialog(CompanyJoinActivity.this, mCompanyID, new PostDialog.OnCustomDialogListener() {
            @Override
            public void back(String name,String ID) {
                mPosition.setText(name);
                mPositionID = ID;
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    private void joinCompanyRequest(){
        JsonHttpResponseHandler  jsonHttpResponseHandler =  new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                String result = response.toString();
                OnlyCodeModel onlyCodeModel = GsonUtil.fromJson(result, OnlyCodeModel.class);
                if (onlyCodeModel != null){
                    // Code 1 counts as success: the user is sent to LoginActivity and this screen
                    // is finished so Back does not return to it. Any other code shows Message, or
                    // server_slow_loading when Message is empty. A null parse result shows
                    // nothing.
                    if (onlyCodeModel.Code == 1){
                        ToastUtil.showShort(CompanyJoinActivity.this,"“申请已发送,等待管理员审核");

                        Intent intent = new Intent(CompanyJoinActivity.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }else{
                        if (TextUtils.isEmpty(onlyCodeModel.Message)){
                            ToastUtil.showShort(CompanyJoinActivity.this,R.string.server_slow_loading);
                        }else{
                            ToastUtil.showShort(CompanyJoinActivity.this,onlyCodeModel.Message);
                        }
                    }
                }
            }
            //访问失败执行函数
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Every failure reaching this handler gets the same fixed toast; the status code
                // and error body are not shown.
                ToastUtil.showShort(mActivity ,"申请加入失败请检查网络连接");
            }
        };
        // The call returns at once, and the result arrives later through the handler above.
        ApplyListUtil.joinCompanyRequest(SESSION_ID,PLAYER_ID,mCompanyID,mPositionID,jsonHttpResponseHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
