/*
 * Last step of sign-up. The user types a name, picks a sex from a two-item dialog and picks a
 * birth date from a date picker. The OK button validates all three and posts them with the session
 * and player ids to the server. If the reply has Code 1, writePlayerInfo runs and the screen
 * closes. Any other reply shows the server's Message, and a failed request shows a generic server
 * error.
 */
package com.jalneria.mydaily.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.tool.Format;
import com.jalneria.mydaily.tool.GetPlayerInformation;
import com.jalneria.mydaily.tool.SetDateDialog;
import com.jalneria.mydaily.tool.ServerAPIUtil.UserAttributeUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 完成注册：填写姓名、性别、生日
 */
public class RegistFinishActivity extends BaseActivity implements View.OnClickListener {
    EditText mName;
    EditText mSex;
    EditText mBirth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_finish);
        mName = (EditText) findViewById(R.id.et_regist_finish_name);
        mSex = (EditText) findViewById(R.id.et_regist_finish_sex);
        mBirth = (EditText) findViewById(R.id.et_regist_finish_birth);
        // Sex and birth are filled by dialogs rather than by typing, so these fields take clicks
        // too.
        mSex.setOnClickListener(this);
        mBirth.setOnClickListener(this);
        findViewById(R.id.btn_regist_finish_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_regist_finish_sex:
                // Index 0 maps to 男 and any other index maps to 女, matching the two-entry array.
                new AlertDialog.Builder(this).setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSex.setText(which == 0 ? "男" : "女");
                    }
                }).show();
                break;
            case R.id.et_regist_finish_birth:
                // The birth variant caps the picker at the current time, so no future date can be
                // chosen.
                new SetDateDialog(this, mBirth).showBirthDialog();
                break;
            case R.id.btn_regist_finish_ok:
                if (checkEmpty()) {
                    commit();
                }
                break;
        }
    }

    /**
     * Returns true only when every check passes. The first failing check shows its toast and gives
     * false, in this order: name, birthday, sex, name format. Example: with birthday and sex set,
     * the name Li passes by checkName, while Li Ming fails both patterns because of the space.
     */
    private boolean checkEmpty() {
        String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(this, "请输入姓名");
        } else if (TextUtils.isEmpty(mBirth.getText().toString())) {
            ToastUtil.showShort(this, "请输入生日");
        } else if (!("男".equals(mSex.getText().toString()) || "女".equals(mSex.getText().toString()))) {
            ToastUtil.showShort(this, "请输入性别");
        } else if (Format.checkName(name) || name.matches("^[\\u4e00-\\u9fa5]{2,6}$")) {
            return true;
        } else {
            ToastUtil.showShort(this, "名字请在2-6位以内汉字或2-20个以内的英文");
        }
        return false;
    }

    private void commit() {
        LoginUtil loginUtil = new LoginUtil(this);
        // Sends 1 for 女 and 0 otherwise. checkEmpty has already limited the text to one of the two
        // values.
        int sex = "女".equals(mSex.getText().toString()) ? 1 : 0;
        UserAttributeUtil.userInfoCompelete(loginUtil.getSessionID(), loginUtil.getPlayerID(), mName.getText().toString().trim(),
                sex, mBirth.getText().toString(), new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        // optInt yields 0 when Code is missing, so such a reply is treated as a
                        // failure and shows its Message.
                        if (response.optInt("Code") == 1) {
                            new GetPlayerInformation(RegistFinishActivity.this, "skipActivity").writePlayerInfo();
                            finish();
                        } else {
                            ToastUtil.showShort(RegistFinishActivity.this, response.optString("Message"));
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        ToastUtil.showShort(RegistFinishActivity.this, R.string.server_error);
                    }
                });
    }
}
