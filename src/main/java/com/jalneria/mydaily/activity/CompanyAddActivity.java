/*
 * Collects a new company's name, area, industry and registration date and posts them to the
 * server, together with the session, the player, the Wi-Fi name and an IP string. The industry
 * comes from a dialog that fills the field and stores its id, and the date from a date dialog tied
 * to the date field. The finish button first runs checkEmpty, which copies the field texts into
 * shared string members, and then add, which sends them. Scale and the coordinates are fixed
 * values sent unchanged.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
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
import com.jalneria.mydaily.tool.ServerAPIUtil.CompanyAddUtil;
import com.jalneria.mydaily.tool.SetDateDialog;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.jalneria.mydaily.tool.Util.WifiUtil;
import com.jalneria.mydaily.widget.IndustryDialog;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.lang.ref.WeakReference;

import org.apache.http.Header;
import org.json.JSONObject;

public class CompanyAddActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_company_name)
    EditText mCompanyName;
    @BindView(R.id.et_company_location)
    EditText mArea;
    @BindView(R.id.et_industry)
    EditText mIndustry;
    @BindView(R.id.et_company_regist_time)
    EditText mCompanyRegistTime;

    @OnClick(R.id.iv_tab_title_back)
    public void back(){
        finish();
    }

    /**
     * Opens the picker on the first touch; returning false lets the EditText go on handling the
     * event itself.
     */
    @OnTouch(R.id.et_industry)
    public boolean getIndustryID(View v, MotionEvent event){
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            showIndustryDialog();
        }
        return false;
    }

    /**
     * Same pattern as the industry field: the dialog is given the date field to fill, and false
     * lets the touch continue to the EditText.
     */
    @OnTouch(R.id.et_company_regist_time)
    public boolean registTime(View v, MotionEvent event){
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            SetDateDialog setDateDialog = new SetDateDialog(mActivity, mCompanyRegistTime);
            setDateDialog.showDialog();
        }
        return false;
    }

    @OnClick(R.id.btn_finish)
    public void addCompany(){
        // The stored name is cleared and the screen closed only when the reply says the company
        // was created, so a refused or failed request keeps the user's input.
        if (checkEmpty()) {
            add();
        }
    }

    /**
     * Shared between checkEmpty, the industry dialog callback and add: checkEmpty fills Name,
     * AreaID and RegisterTime just before add reads them.
     */
    private String PLAYER_ID, SESSION_ID, Wifi, IP, Name, IndustryID, AreaID, RegisterTime;
    /**
     * Scale is always 10 and Lat and Lng are empty strings, so each request sends these values as
     * they are.
     */
    private int Scale = 10;
    private String Lat = "", Lng = "";
    private String mWifiName;
    private String ip;

    Activity mActivity;
    /**
     * Checked in the reply handler: if the reference has been cleared, onSuccess does nothing.
     */
    WeakReference<Activity> mWeak;

    /**
     * A successful create writes an empty string under the same key this store uses.
     */
    private SharedPreferences sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_add);
        sp = getSharedPreferences("AreaSelectCompanyName", Context.MODE_PRIVATE);
        mActivity = CompanyAddActivity.this;
        ButterKnife.bind(this);
        mWeak = new WeakReference<>(this);
        initUI();
    }

    private void initUI() {
        mTvTitle.setText(getResources().getString(R.string.company_add_activity));

        LoginUtil loginUtil = new LoginUtil(mActivity);
        PLAYER_ID = loginUtil.getPlayerID();
        SESSION_ID = loginUtil.getSessionID();

        // The Wi-Fi name and IP are read only when Wi-Fi is on; otherwise mWifiName stays null and
        // is sent that way.
        WifiManager mWifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        if (mWifi.isWifiEnabled()) {
            WifiInfo wifiInfo = mWifi.getConnectionInfo();
            mWifiName = wifiInfo.getSSID();
            // getIpAddress returns an int, so prefixing "" turns it into its decimal text, for
            // example 100 becomes "100".
            ip = "" + wifiInfo.getIpAddress();
            LogUtil.d("Debug", "netName=" + mWifiName + ",ip=" + ip);
        }
    }

    /**
     * Checks whether the entry is empty or not
     *
     * @return true if no field is empty
     */
    public Boolean checkEmpty() {
        // The area field's text is what goes out as AreaID.
        Name=mCompanyName.getText().toString().trim();
        AreaID=mArea.getText().toString().trim();
        RegisterTime=mCompanyRegistTime.getText().toString().trim();
        // Checks run in the order name, area, industry, date, and only the first empty one shows a
        // toast; input of only spaces counts as empty after trim.
        if(TextUtils.isEmpty(Name)){
            ToastUtil.showShort(mActivity,"请输入公司名称");
        }else
        if(TextUtils.isEmpty(AreaID)){
            ToastUtil.showShort(mActivity,"请输入地区");
        }else
        if(TextUtils.isEmpty(IndustryID)){
            ToastUtil.showShort(mActivity,"请输入行业");
        }else
        if(TextUtils.isEmpty(RegisterTime)){
            ToastUtil.showShort(mActivity,"请输入注册时间");
        }else{
            return true;
        }
        return false;
    }

    /**
     * Add the company
     */
    public void add() {
        WifiUtil wifiUtil = new WifiUtil(mActivity);

        // Get JSON object from the callback
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (mWeak.get() != null) {
                    try {
                        int code = response.getInt("Code");
                        // Message is read before the code is checked, so a reply without it goes
                        // to the catch block whatever its code.
                        String message = response.getString("Message");
                        LogUtil.i("Debug", "创建公司" + response.toString());
                        // Codes 2, 0 and -1 show the server message, and 1 clears the stored name
                        // and closes the screen. Any other code does nothing.
                        if (code == 2) {
                            ToastUtil.showShort(mActivity, message + "");
                        } else if (code == 1) {
                            ToastUtil.showShort(mActivity, "创建成功");
                            // commit writes the value synchronously before the screen closes.
                            sp.edit().putString("AreaSelectCompanyName","").commit();
                            finish();
                        }
                        else if (code == 0) {
                            ToastUtil.showShort(mActivity, message + "");
                        }
                        else if (code == -1) {
                            ToastUtil.showShort(mActivity, message + "");
                        }
                    } catch (Exception e) {
                        ToastUtil.showShort(mActivity, "创建公司" + e);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A network failure only shows a toast; the entered fields remain for another try.
                ToastUtil.showShort(mActivity, "创建公司失败请检查网络连接");
            }
        };

        // The IP sent is whatever WifiUtil returns here and replaces the value read in initUI;
        // Wifi keeps the name read there.
        ip = wifiUtil.getWifiInfo();
        Wifi = mWifiName;
        IP = ip;

        CompanyAddUtil.post(SESSION_ID, PLAYER_ID, Name, AreaID, IndustryID, RegisterTime, Scale, Lat, Lng, Wifi, IP, handler);
    }

    /**
     *选择行业
     */
    private void showIndustryDialog(){
        IndustryDialog dialog=new IndustryDialog(this, new IndustryDialog.OnCustomDialogListener() {
            @Override
            public void back(String name, String id) {
                LogUtil.d("Debug", "name="+name);
                mIndustry.setText(name);
                // The display name fills the field while the id is kept for checkEmpty and the
                // request.
                IndustryID=id;
            }
        });
        // requestWindowFeature has to be called before show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
