/*
 * Runs the login screen: it checks the phone and password fields, then posts the phone, an MD5 of
 * the password, and the app version, device model and OS release. On success it stores the
 * returned session and player ids before handing off to GetPlayerInformation. On start it restores
 * the remember flag and, if a saved login exists and LoginUtil does not report it out of date,
 * fills in the saved phone and password; an out-of-date record is removed instead. The remember
 * flag, taken from the checkbox, decides whether the credentials are saved or removed after a
 * successful login. The back key sends the task to the background instead of closing the screen.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.model.LoginModel;
import com.jalneria.mydaily.tool.GetPlayerInformation;
import com.jalneria.mydaily.tool.ServerAPIUtil.LoginServerUtil;
import com.jalneria.mydaily.tool.Util.GsonUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.MD5Utils;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.lang.ref.WeakReference;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 用户登录界面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.chk_remember_user_pwd)CheckBox mRememberPwd;
    @BindView(R.id.et_phone)EditText mInputPhoneNum;
    @BindView(R.id.et_pwd)EditText mInputPwd;

    ProgressDialog mProDialog;
    private Activity mActivity;
    private String mSessionID;
    private String mPlayerID;
    /**
     * This starts as true, but initUI replaces it with the stored flag before the user can act.
     */
    private boolean isRemember=true;
    private String mMessage;
    LoginUtil loginUtil=new LoginUtil(this);
    //弱引用Activity  防止内存泄漏
    WeakReference<Activity> mWeak;

    //注册新用户
    @OnClick(R.id.btn_login_new_regist)
    public void newUserRegist(){
        Intent intent=new Intent(this,RegistVertifyActivity.class);
        Bundle bundle=new Bundle();
        // RegistVertifyActivity receives set_pwd as 0 in its extras.
        bundle.putInt("set_pwd",0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //登录操作
    @OnClick(R.id.btn_login)
    public void login(){
        userLogin();
    }

    @OnClick(R.id.tv_remember_password)
    public void onRemberPress(){
        // This reads the checkbox rather than toggling it and writes the flag at once; rememberPwd
        // uses isRemember only after a successful login.
        isRemember= mRememberPwd.isChecked();
        loginUtil.saveIsRemember(isRemember);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mActivity=this;
        ButterKnife.bind(this);
        initUI();
        // mWeak is assigned here, before any click can post a request, so the login handler finds
        // it set.
        mWeak=new WeakReference<Activity>(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //判断登陆输入是否为空
    public Boolean checkIsEmpty() {
        // Both fields are trimmed, so whitespace alone counts as empty; the phone is checked first
        // and only one toast is shown, e.g. a phone of "  " returns false without the password
        // being looked at.
        String phoneNumber =mInputPhoneNum.getText().toString().trim();
        String password = mInputPwd.getText().toString().trim();
        LogUtil.d("Debug","phoneNumber");
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShort(mActivity,"请输入账号");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(mActivity,"请输入密码");
            return false;
        }
        return true;
    }

    private void initUI(){
        //点击登陆时，目前的ISFIRST数据标志
        LoginUtil.Clear("ISFIRST",this);
        //判断删除密码
        mInputPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the phone field clears the password field, so a filled-in password
                // is not sent with a different number.
                if (!TextUtils.isEmpty(mInputPwd.getText().toString())) {
                    mInputPwd.setText("");
                }
            }
        });
        //将图标设置为选中
        isRemember=loginUtil.getIsRememberInfo();
        mRememberPwd.setChecked(isRemember);
        // The fields are filled in only when a saved login exists and checkOutOfData returns
        // false.
        if(loginUtil.checkLogin()){
            if(!loginUtil.checkOutOfData()){
                //判断用户是否有记住之前的密码的操作
                boolean isFirst=loginUtil.getIsRememberInfo();
                if(isFirst) {
                    String phoneNumber = loginUtil.getPhoneNum();
                    String passWord = loginUtil.getPassword();
                    // The phone must be set before the password: setting it fires the watcher
                    // above, which would clear a password set earlier.
                    mInputPhoneNum.setText(phoneNumber);
                    mInputPhoneNum.setSelection(mInputPhoneNum.getText().length());
                    mInputPwd.setText(passWord);
                }
                //判断SIM卡 状态
                TelephonyManager mTelephonyManager = (TelephonyManager)getSystemService( Context.TELEPHONY_SERVICE);
                // The SIM state is only logged and does not affect login.
                if(mTelephonyManager.getSimState()==TelephonyManager.SIM_STATE_READY){
                    LogUtil.i("MyList", "良好");
                }else if(mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT){
                    LogUtil.i("MyList", "无SIM卡");
                }else{
                    LogUtil.i("MyList", "SIM卡被锁定或未知的状态");
                }
            }else{
                //如果超时，清除原来保存的数据
                LogUtil.i("超时","距离上次登录时间已超出7日,请重新登录");
                // Both the remember flag and the saved login are removed, so the next start does
                // not fill in the fields.
                loginUtil.removeIsRemember();
                loginUtil.removeLogin();
            }
        }
    }

    public void rememberPwd() {
        LogUtil.d("Debug","isRemember="+isRemember);
        // Saves the trimmed field values as typed, not the hash sent to the server, or removes any
        // saved pair when the flag is off.
        if (isRemember) {
            loginUtil.savePhonePwd(mInputPhoneNum.getText().toString().trim(),mInputPwd.getText().toString().trim());
        } else {
            loginUtil.removePhonePwd();
        }
    }

    //登录服务器的获取手机信息、手机信号等操作
    private void userLogin() {
        if(checkIsEmpty()){
            // The version stays empty if the package lookup fails, and the request is still sent.
            String version = "";
            try {
                PackageManager pm=getPackageManager();
                PackageInfo packageInfo=pm.getPackageInfo(getPackageName(),0);
                version=packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String DeviceModel = Build.MODEL; // 手机型号
            String OSVersion = Build.VERSION.RELEASE; // Android系统版本号
            mPlayerID = "";//每次登陆为空，以服务器返回数据为准。
            mSessionID = "";
            String PhoneNum = mInputPhoneNum.getText().toString();
            String PassWord = MD5Utils.GetMD5Code(mInputPwd.getText().toString());

            LogUtil.d("Index", "version="+version +
                    "，DeviceModel=" + DeviceModel + ",OSVersion=" + OSVersion);
            // Each of the four overrides below reaches a dismiss call: two do it directly and the
            // other two forward to the JSON failure handler.
            mProDialog=ProgressDialog.show(this,null,"waiting...");
            JsonHttpResponseHandler handler=new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // Dismissing before the finishing check closes the dialog even when the screen
                    // is going away.
                    mProDialog.dismiss();
                    //这里可以用response.getString("",)的方式去获取response中的信息。
                    LogUtil.d("Debug","请求成功"+statusCode);
                    if (mWeak!=null&& !mWeak.get().isFinishing()){
                        String res = response.toString();
                        LoginModel loginModel = GsonUtil.fromJson(res, LoginModel.class);
                        // ErrID 1 is success and 3 is a wrong phone or password; any other value,
                        // or a body that does not parse, ends with no message to the user.
                        if (loginModel != null &&loginModel.ErrID==1) {
                            if (loginModel.ErrInfo != null) {
                                mMessage = loginModel.ErrInfo;
                            }
                            if (!TextUtils.isEmpty(loginModel.PlayerID)) {
                                mPlayerID = loginModel.PlayerID;
                            }
                            if (!TextUtils.isEmpty(loginModel.SessionId)) {
                                mSessionID = loginModel.SessionId;
                            }
                            if(!TextUtils.isEmpty(loginModel.MyDailyServerAddr)){
                                // This overwrites the static server address for the rest of the
                                // process, so later requests built from Constants.SERVER_ADDRESS
                                // use the address the server returned.
                                Constants.SERVER_ADDRESS=loginModel.MyDailyServerAddr;
                            }
                            // The credentials and the session are saved before
                            // GetPlayerInformation starts with "skipActivity"; if the server
                            // returns no ids, the empty strings set above are what gets saved.
                            rememberPwd();
                            loginUtil.saveLogin(mSessionID, mPlayerID);
                            GetPlayerInformation getPlayerInformation = new GetPlayerInformation(mActivity, "skipActivity");
                            getPlayerInformation.writePlayerInfo();

                        }else if(loginModel !=null&&loginModel.ErrID==3){
                            ToastUtil.showShort(mActivity,"帐号或密码错误");
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    ToastUtil.showShort(mActivity,"登录超时");
                    mProDialog.dismiss();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // A failure body that is not JSON goes to the JSON failure path, so it also
                    // shows the timeout toast and closes the dialog.
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    // A JSON array instead of an object is treated as a failure with no throwable.
                    onFailure(statusCode, headers, null, (JSONObject) null);
                }
            };
            LoginServerUtil.post(PhoneNum, PassWord, version, DeviceModel, OSVersion,handler);
        }
    }

    /*返回键监听事件*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back consumes the event and moves the task behind others without finishing this
        // activity; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
