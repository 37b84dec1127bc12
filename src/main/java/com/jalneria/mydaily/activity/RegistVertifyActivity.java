/*
 * Phone verification step that comes before registration or password setting. Requesting a code
 * first asks the app server whether the number is registered, and only an ErrID of 1 makes SMSSDK
 * send a code and starts the countdown on the button. Next submits the typed code to SMSSDK.
 * SMSSDK reports its results to an EventHandler registered in onCreate, which forwards them as
 * Messages to the activity's Handler. On a successful submit, that Handler opens RegistActivity
 * with phString and SET_PWD. The SDK must be initialised and the EventHandler registered in
 * onCreate before any click can produce results, and onDestroy unregisters it.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.model.OnlyErrorInfoModel;
import com.jalneria.mydaily.tool.CountDownButtonHelper;
import com.jalneria.mydaily.tool.Format;
import com.jalneria.mydaily.tool.ServerAPIUtil.RegistServerUtil;
import com.jalneria.mydaily.tool.Util.GsonUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.lang.ref.WeakReference;

import org.apache.http.Header;
import org.json.JSONObject;

public class RegistVertifyActivity extends BaseActivity {

    /************************************* 验证码的APPKEY **********************************************/
    private static final String APP_KEY = "YOUR_SMSSDK_APP_KEY";
    /************************************* 验证码的APPSECRET **********************************************/
    private static final String APP_SECRET = "YOUR_SMSSDK_APP_SECRET";

    @BindView(R.id.et_phone)
    EditText mPhoneNum;
    @BindView(R.id.et_code)
    EditText mCode;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_new_user_regist)
    TextView mSideCodeText;
    @BindView(R.id.btn_get_vertify_code)
    Button mGetVerifyCode;

    Activity mActivity;

    WeakReference<Activity> mWeak;

    /**
     * 区分忘记密码与注册
     */
    private int SET_PWD = -1;

    @OnClick(R.id.iv_title_back)
    public void onBack() {
        this.finish();
    }

    /**
     * 获取验证码
     *
     * @param button
     */
    @OnClick(R.id.btn_get_vertify_code)
    public void getVertifyCode(Button button) {
        // Stored in the field, not a local, so the server callback below sends the SMS to this
        // same number.
        phString = mPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(mPhoneNum.getText().toString())) {
            ToastUtil.showShort(mActivity, "手机号不能为空");
        } else if (!Format.isMobileNO(phString)) {
            ToastUtil.showShort(mActivity, "手机号格式不对");
        } else {
            JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // Drops the response once the activity is finishing, so no toast or countdown
                    // starts on a closing screen.
                    if (mWeak == null || mWeak.get().isFinishing())
                        return;
                    String res = response.toString();
                    OnlyErrorInfoModel resultInfo = GsonUtil.fromJson(res, OnlyErrorInfoModel.class);
                    if (resultInfo != null) {
                        // ErrID 1 lets the code be sent and 2 means the number is already
                        // registered. Any other value shows the server's ErrInfo, or a generic
                        // slow-loading message when ErrInfo is empty. If parsing yields null,
                        // nothing is shown.
                        switch (resultInfo.ErrID) {
                            case 1:
                                ToastUtil.showShort(mActivity, "获取验证码");
                                // The result of this request arrives later through the Handler as
                                // EVENT_GET_VERIFICATION_CODE.
                                SMSSDK.getVerificationCode("86", phString);
                                CountDownButtonHelper helper = new CountDownButtonHelper(mGetVerifyCode, "发送验证码", 60, 1);
                                helper.start();
                                break;
                            case 2:
                                ToastUtil.showShort(RegistVertifyActivity.this, "该手机号码已注册过");
                                break;
                            default:
                                if (TextUtils.isEmpty(resultInfo.ErrInfo))
                                    ToastUtil.showShort(RegistVertifyActivity.this, R.string.server_slow_loading);
                                else
                                    ToastUtil.showShort(RegistVertifyActivity.this, resultInfo.ErrInfo);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    ToastUtil.showShort(mActivity, R.string.server_error);
                }
            };
            // The registration check always runs first; no SMS is requested until the server
            // answers with ErrID 1.
            RegistServerUtil.checkPhoneIsRegister(phString, handler);
        }
    }

    /**
     * 提交验证码到手机
     *
     * @param button
     */
    @OnClick(R.id.btn_next)
    public void btn_next(Button button) {
        String codeNow = mCode.getText().toString().trim();
        // Re-reads the number so the submit and the extra passed to RegistActivity use what is in
        // the field now, even if it was edited after the code was requested.
        phString = mPhoneNum.getText().toString().trim();

        if (TextUtils.isEmpty(codeNow)) {
            ToastUtil.showShort(RegistVertifyActivity.this, "验证码不能为空");
        } else if (!Format.isMobileNO(phString)) {
            ToastUtil.showShort(RegistVertifyActivity.this, "手机号格式不对");
        } else {
            // Returns at once; success or failure comes back through the Handler as
            // EVENT_SUBMIT_VERIFICATION_CODE.
            SMSSDK.submitVerificationCode("86", phString, mCode.getText().toString());
        }

    }

    /**
     * Built during construction on the main thread, so messages posted from SMSSDK's callbacks are
     * handled on the UI thread. arg1 carries the event, arg2 the result and obj the data.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            LogUtil.e("event", "event=" + event);
            // Any result other than RESULT_COMPLETE counts as failure, and data is then treated as
            // a Throwable.
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    ToastUtil.showShort(mActivity, "提交验证码成功");
                    // Finishing after starting RegistActivity means pressing back does not return
                    // to this screen.
                    Intent intent = new Intent(RegistVertifyActivity.this, RegistActivity.class);
                    intent.putExtra("phoneNumber", phString);
                    intent.putExtra("set_pwd", SET_PWD);
                    startActivity(intent);
                    finish();
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    ToastUtil.showShort(mActivity, "验证码已经发送");
                }
            } else {
                ((Throwable) data).printStackTrace();
                // Looks up the SDK's network-error string by name. It is shown only when the id is
                // positive, after the generic wrong-code toast.
                int resId = cn.smssdk.framework.utils.R.getStringRes(RegistVertifyActivity.this, "smssdk_network_error");
                ToastUtil.showShort(mActivity, "验证码错误");
                if (resId > 0) {
                    ToastUtil.showShort(mActivity, resId);
                }
            }

        }
    };
    public String phString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_vertify);
        mActivity = this;

        ButterKnife.bind(this);
        mTvTitle.setText(getResources().getString(R.string.register_input_phone_number));

        mWeak = new WeakReference<Activity>(this);

        Bundle extras = getIntent().getExtras();
        // getExtras() is dereferenced directly, so this activity expects to be started with a
        // "set_pwd" extra.
        SET_PWD = extras.getInt("set_pwd");

        if (SET_PWD == 1) {
            mSideCodeText.setText("获取验证码");
        }

        // Initialisation comes before registering the EventHandler so the SDK is ready when it
        // receives it.
        SMSSDK.initSDK(this, APP_KEY, APP_SECRET);
        EventHandler eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // afterEvent may run off the main thread, so the values are copied into a Message
                // rather than touching views here.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };

        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every handler registered with SMSSDK, not only the one added in onCreate.
        SMSSDK.unregisterAllEventHandler();
    }

}
