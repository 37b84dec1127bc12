/*
 * Lets the user enter a password twice for a phone number passed in the launching Intent, checks
 * it locally and sends a registration request with device details. onCreate reads the mode flag
 * and phone number from the Intent extras. Tapping next shows a progress dialog and calls
 * registerNextPressed, which gathers app version, device model and OS release, hashes the password
 * and, if checkPassWord passes, posts the request through RegistServerUtil. The response handler
 * closes the dialog, parses the JSON into a CommunityRegisterModel and either saves the
 * credentials and opens LoginActivity or shows an error toast.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.model.CommunityRegisterModel;
import com.jalneria.mydaily.tool.ServerAPIUtil.RegistServerUtil;
import com.jalneria.mydaily.tool.Util.GsonUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.MD5Utils;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.lang.ref.WeakReference;

import org.apache.http.Header;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity {

	Activity mActivity;
	/**
	 * Checked in the response callback so that a result arriving while the screen is finishing
	 * only closes the dialog.
	 */
	WeakReference<Activity> mWeak;
	ProgressDialog mProDialog;

	@BindView(R.id.et_pwd)EditText mPassword;
	@BindView(R.id.et_pwd_again)EditText mPasswordAgain;
	@BindView(R.id.tv_title)TextView mTvTitle;

	private String mPhone, mPwd;
	LoginUtil mLoginUtil;
	private int SET_PWD = -1;//0 设置密码，1 修改密码
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		mActivity = this;
		ButterKnife.bind(this);
		mTvTitle.setText(getResources().getString(R.string.register_input_password));
		mLoginUtil = new LoginUtil(mActivity);
		mWeak = new WeakReference<Activity>(this);
		//设置密码还是修改密码
		SET_PWD = getIntent().getExtras().getInt("set_pwd");
		// Bundle.getInt returns 0 when the key is absent, so a missing set_pwd extra shows the
		// set-password toast.
		if(SET_PWD == 0) {
			ToastUtil.showShort(this, "设置密码");
		} else if(SET_PWD == 1) {
			ToastUtil.showShort(this, "修改密码");
		}
		mPhone = getIntent().getStringExtra("phoneNumber");

	}

	@OnClick(R.id.iv_tab_title_back) public void onBack() {
		this.finish();
	}

	/**
	 * The dialog is shown before validation, so every path through registerNextPressed must
	 * dismiss it: the else branch does so on a failed check, and each callback does after a
	 * request.
	 */
	@OnClick(R.id.btn_next) public void onNextPressed() {
		mProDialog = ProgressDialog.show(this, null, "waiting...");
		registerNextPressed();
	}

	/**
	 * Returns true only when both trimmed fields are non-empty, equal, and 6 to 16 ASCII letters
	 * or digits; each failure shows one toast for the first problem found, e.g. "abc12" fails on
	 * length and "abc 123" fails because the inner space survives trim and is outside the class.
	 */
	public boolean checkPassWord() {
		String reg = "^[a-zA-Z\\d]{6,16}$";
		boolean res = false;

		String pwd = mPassword.getText().toString().trim();
		String pwd_again = mPasswordAgain.getText().toString().trim();

		if(TextUtils.isEmpty(pwd)) {
			ToastUtil.showShort(mActivity, "请输入密码");
		} else if(TextUtils.isEmpty(pwd_again)) {
			ToastUtil.showShort(mActivity, "请再次输入密码");
		} else {
			if(!pwd.equals(pwd_again)) {
				ToastUtil.showShort(mActivity, "密码不一致");
			} else {
				if(pwd.matches(reg)) {
					res = true;
				} else {
					ToastUtil.showShort(mActivity, "密码为6-16位数字或字母");
				}
			}
		}
		return res;
	}

	private void registerNextPressed() {

		//getting the versionName
		String versionName = "";
		// If the package lookup fails, versionName stays empty and is still sent.
		try {
			PackageManager pm = this.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		//getting the Device Model
		String DeviceModel = android.os.Build.MODEL;
		//getting the OS version
		String OSVersion = Build.VERSION.RELEASE;
		// The hash comes from the same trimmed text that checkPassWord tests, and it is what goes
		// to the server as mPwd.
		mPwd = MD5Utils.GetMD5Code(mPassword.getText().toString().trim());


		if(SET_PWD == 0) {
			//设置密码
		} else if(SET_PWD == 1) {
			//修改密码
		} else {
		}
		if(checkPassWord()) {
			JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						JSONObject response) {

					// A finishing activity only gets its dialog closed; no toast or navigation
					// follows.
					if((mWeak == null || mWeak.get().isFinishing())) {
						mProDialog.dismiss();
						return;
					}
					mProDialog.dismiss();
					String res = response.toString();
					LogUtil.d("RegistActivity", "onNextPressed-onSuccess=" + res);
					//开始做业务处理
					CommunityRegisterModel communityRegisterModel= GsonUtil.fromJson(res, CommunityRegisterModel.class);
					//避免闪退现象检查是否为空
					if(null != communityRegisterModel){
						// ErrID 1 is success: the phone and entered password are saved through
						// LoginUtil, then LoginActivity starts and this screen finishes, so back
						// does not return here.
						if (communityRegisterModel.ErrID == 1) {
							if (!TextUtils.isEmpty(communityRegisterModel.ErrInfo)) {
								String message = communityRegisterModel.ErrInfo;
								ToastUtil.showShort(mActivity, "注册成功");
							}
							//保存手机号和密码
							mLoginUtil.savePhonePwd(mPhone, mPassword.getText().toString().trim());
							Intent intent = new Intent(RegistActivity.this, LoginActivity.class);
							startActivity(intent);
							finish();
						}else {
							// On any other code a non-empty ErrInfo is shown as is; without it,
							// ErrID 6 gets the already-registered toast and every other code the
							// server-slow message.
							if (!TextUtils.isEmpty(communityRegisterModel.ErrInfo)) {
								String message = communityRegisterModel.ErrInfo;
								ToastUtil.showShort(mActivity, message);
							}else {
								//6: 手机号已注册
								if (communityRegisterModel.ErrID == 6) {
									ToastUtil.showShort(mActivity, "手机号已注册过了！");
								}else {
									//服务器错误
									ToastUtil.showShort(mActivity, R.string.server_slow_loading);
								}
							}
						}
					}

				}
				@Override
				public void onFailure(int statusCode, Header[] headers,
						Throwable throwable, JSONObject errorResponse) {
					// A failed request closes the dialog and shows the generic server-error toast.
					super.onFailure(statusCode, headers, throwable, errorResponse);
					ToastUtil.showShort(mActivity, R.string.server_error);
					mProDialog.dismiss();
					LogUtil.d("RegistActivity", "onNextPressed-onFailure=");
				}
			};
			// The two empty strings and "1" are sent as given, together with the phone number,
			// hashed password, device model, OS release and app version.
			RegistServerUtil.CommunityLiveRegistration(mPhone,
					mPwd,
					"",
					"",
					"1",
					DeviceModel,
					OSVersion,
					versionName,
					responseHandler);

		} else {
			mProDialog.dismiss();
		}
	}

	@Override
	protected void  onDestroy(){
		super.onDestroy();
	}

}
