/*
 * Confirmation dialog that serves one of two operations, chosen by the name passed at
 * construction: "ExitLogin" or "ExitCompany". onCreate inflates the layout, reads the session and
 * player IDs once through LoginUtil, sets the title for the operation and registers the dialog as
 * click listener on both buttons. OK runs exitLogin or exitCompany, each posting to the server
 * with the stored IDs and, on a good reply, opening LoginActivity and dismissing; Cancel only
 * dismisses. With any other operation name the title stays as the layout sets it and OK does
 * nothing.
 */
package com.jalneria.mydaily.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.activity.LoginActivity;
import com.jalneria.mydaily.tool.ServerAPIUtil.BackSysUtil;
import com.jalneria.mydaily.tool.ServerAPIUtil.ExitCompanyUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitCompanyDialog extends Dialog implements View.OnClickListener {
    Context mCtx;
    /**
     * Created in onCreate, so exitCompany, which calls it, works only after the dialog has been
     * shown.
     */
    LoginUtil mLoginUtil;
    /**
     * Compared through equals on the literal, so a null name matches neither operation and throws
     * nothing.
     */
    private String mOperationName;
    private String mPlayerID, mSessionID;

    public ExitCompanyDialog(Context context, String OperationName) {
        super(context);
        this.mCtx = context;
        this.mOperationName = OperationName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置内容视图
        setContentView(R.layout.dialog_exit_company);
        // The IDs are read once here; exitLogin is public, but before onCreate both IDs are still
        // null.
        mLoginUtil = new LoginUtil(mCtx);
        mPlayerID = mLoginUtil.getPlayerID();
        mSessionID = mLoginUtil.getSessionID();

        TextView mTitle = (TextView) findViewById(R.id.tv_dialog_exit_company_text);
        Button mExitCompanyOK = (Button) findViewById(R.id.btn_dialog_exit_company_ok);
        Button mExitCompanyCancel = (Button) findViewById(R.id.btn_dialog_exit_company_cancel);
        if ("ExitLogin".equals(mOperationName)) {
            mTitle.setText("退出重新登录？");
        } else if ("ExitCompany".equals(mOperationName)) {
            mTitle.setText("你将退出该公司！");
        }
        //初始化按钮监听器

        mExitCompanyOK.setOnClickListener(this);
        mExitCompanyCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in onCreate route here; any other id falls through the
        // switch untouched.
        switch (v.getId()) {
            case R.id.btn_dialog_exit_company_ok:
                if ("ExitLogin".equals(mOperationName)) {
                    exitLogin();
                } else if ("ExitCompany".equals(mOperationName)) {
                    exitCompany();
                }
                break;
            case R.id.btn_dialog_exit_company_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 退出当前公司
     */
    private void exitCompany() {
        String CompanyID = mLoginUtil.getPlayerInfo().CompanyID;
        LogUtil.d("ExitCompanyDialog", "exitCompany");
        JsonHttpResponseHandler mJsonHttpResponseHandler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                LogUtil.d("ExitCompanyDialog", "exitCompany-response" + response + "***statusCode=" + statusCode);
                try {
                    // getInt and getString throw JSONException when a key is missing; the catch
                    // below then shows an error toast and the dialog stays open.
                    int Code = response.getInt("Code");
                    String message = response.getString("Message");
                    // Only Code 1 shows the server message, opens the login screen and dismisses;
                    // any other code leaves the dialog open with no feedback.
                    if (Code == 1) {
                        ToastUtil.showShort(mCtx, message);
                        Intent intent = new Intent(mCtx, LoginActivity.class);
                        mCtx.startActivity(intent);
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(mCtx, "服务器异常");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Failure goes only to the base handler, so the dialog stays open with no toast.
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        };
        ExitCompanyUtil.post(mSessionID, mPlayerID, mJsonHttpResponseHandler);
    }

    /**
     * 退出登录
     */
    public void exitLogin() {
        // A JSON array literal holding one operation code, sent as a plain string.
        String OperationCode = "[\"User_Exit\"]";
        BackSysUtil.post(mSessionID, mPlayerID, OperationCode, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // Reading Message acts as the success check: if the key is missing, the catch
                    // shows an error toast and the dialog neither dismisses nor navigates.
                    String message = response.getString("Message");
                    dismiss();
                    Intent mIntent = new Intent(mCtx, LoginActivity.class);
                    mCtx.startActivity(mIntent);
                } catch (JSONException e) {
                    ToastUtil.showShort(mCtx, "退出异常" + e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // After the base handling, a connection-failure toast is shown and the dialog
                // stays open.
                ToastUtil.showShort(mCtx, "连接失败");
            }
        });
    }

    /**
     * 使用接口回调动态传递值
     */
    public interface OnCustomDialogListener {
        public void back(String name);
    }
}
