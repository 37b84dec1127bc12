/*
 * Shows today's date and weekday, the before-work, after-work and leave sign buttons, and a link
 * to MySignActivity. onCreateView binds the views, registers with the Otto bus, starts the
 * location lookup whose callback fills mLat and mLng, then reads login and Wi-Fi details into
 * fields and sets each button's state from the stored player flags. Each button click calls
 * signToday with its model code, which posts those cached fields through SignUtil. On a reply with
 * Code 1 the matching buttons are disabled and player information is written again. The bus
 * registration made in onCreateView is undone in onDestroy.
 */
package com.jalneria.mydaily.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.activity.MySignActivity;
import com.jalneria.mydaily.eventModel.NotifySign;
import com.jalneria.mydaily.tool.BaiDuLocationUtil;
import com.jalneria.mydaily.tool.GetPlayerInformation;
import com.jalneria.mydaily.tool.GetTime;
import com.jalneria.mydaily.tool.Imei;
import com.jalneria.mydaily.tool.ServerAPIUtil.SignUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.OttoUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.jalneria.mydaily.tool.Util.WifiUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.lang.ref.WeakReference;

import org.apache.http.Header;
import org.json.JSONObject;

public class IndexSignFragment extends Fragment {

    @BindView(R.id.btn_after_work_sign)
    Button mBtnAfterWorkSign;
    @BindView(R.id.btn_leave_today)
    Button mLeaveToday;
    @BindView(R.id.tv_index_sign_week)
    TextView mNowWeek;
    @BindView(R.id.tv_index_sign_date)
    TextView mNowDate;
    @BindView(R.id.btn_sign_befor)
    Button mSignBefore;

    private String mLat;
    private String mLng;
    private String mWifiName;
    private String mIp;
    private String mPlayerID;
    private String mSessionID;
    private int mId;
    private int mModel;

    /**
     * Model codes passed to SignUtil.post as the sign type; signShangBan, signXiaBan and leave
     * send 3, 4 and 2.
     */
    private static final int DEFAULT_SIGN = 0;
    private static final int NORMAL_SIGN = 1;
    private static final int LEAVE_SIGN = 2;
    private static final int SHANG_BAN_SIGN = 3;
    private static final int XIA_BAN_SIGN = 4;
    private String mWifiMac;
    /**
     * Assigned at the end of onCreateView; the sign response handler only touches the views when
     * it is non-null.
     */
    WeakReference<IndexSignFragment> mWeak;

    @OnClick(R.id.btn_sign_befor)
    public void signShangBan(){
        signToday(SHANG_BAN_SIGN);
    }

    @OnClick(R.id.btn_after_work_sign)
    public void signXiaBan(){
        signToday(XIA_BAN_SIGN);
    }

    @OnClick(R.id.btn_leave_today)
    public void leave(){
        signToday(LEAVE_SIGN);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @OnClick(R.id.llyt_look_over_my_sign)
    public void lookOverMySign(){
        Intent intent = new Intent(getActivity(), MySignActivity.class);
        startActivity(intent);
    }



    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_sign, container, false);
        ButterKnife.bind(this, view);
        OttoUtil.getInstance().register(this);

        // Until the location callback fires, mLat and mLng stay null and are passed to
        // SignUtil.post as null.
        initMap();
        initFragmentUI();
        mWeak=new WeakReference<>(this);
        return view;
    }



    /**
     * Each location callback overwrites mLat and mLng, and signToday sends whatever values were
     * delivered last.
     */
    private void initMap() {
        BaiDuLocationUtil mBaiduLocation = new BaiDuLocationUtil(getActivity(), new BaiDuLocationUtil.onCallBack() {
            @Override
            public void getLocation(String baiDuLat, String baiDuLng) {
                mLat=baiDuLat;
                mLng=baiDuLng;
            }
        });
        mBaiduLocation.startLocation();

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initFragmentUI() {
        LogUtil.d("Index","initFragmentUI-mLat="+mLat+",mLng="+mLng);
        LoginUtil mLoginUtil = new LoginUtil(getActivity());
        mLoginUtil.getSign();
        WifiUtil wifiUtil=new WifiUtil(getActivity());
        mPlayerID= mLoginUtil.getPlayerID();
        mSessionID = mLoginUtil.getSessionID();
        // The Wi-Fi id, address, name and MAC are read once per view creation and reused by every
        // sign request, so a network change afterwards is not reflected until the view is created
        // again.
        mId=wifiUtil.getWifiId();
        mIp=wifiUtil.getWifiInfo();
        mWifiName=wifiUtil.getWifiName();
        mWifiMac=wifiUtil.getWifiMac();
        // 获取当前时间
        GetTime getTime=new GetTime();
        mNowDate.setText(getTime.getDate());
        mNowWeek.setText(getTime.getWeek());

        // A leave flag of 1 disables all three buttons. Otherwise the before-work and after-work
        // flags are checked independently: with both at 1, both buttons are disabled and the leave
        // button stays clickable.
        if(mLoginUtil.getPlayerInfo().OutWorkSignFlag==1){
            mLeaveToday.setText("今日已请假");
            mLeaveToday.setClickable(false);
            mLeaveToday.setBackgroundResource(R.mipmap.sl_leave_today_p);
            mSignBefore.setClickable(false);
            mSignBefore.setBackgroundResource(R.mipmap.sl_leave_today_p);
            mBtnAfterWorkSign.setClickable(false);
            mBtnAfterWorkSign.setBackgroundResource(R.mipmap.sl_leave_today_p);
        }else {
            if(mLoginUtil.getPlayerInfo().StartWorkSignFlag==1){
                mSignBefore.setText("上班已签到");
                mSignBefore.setClickable(false);
                mSignBefore.setBackgroundResource(R.mipmap.sl_leave_today_p);
            }
            if(mLoginUtil.getPlayerInfo().EndWorkSignFlag==1){
                mBtnAfterWorkSign.setText("下班已签到");
                mBtnAfterWorkSign.setClickable(false);
                mBtnAfterWorkSign.setBackgroundResource(R.mipmap.sl_leave_today_p);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        OttoUtil.getInstance().unregister(this);
    }


    /**
     * The model is copied into mModel for the request; the response handler branches on the
     * parameter, so each reply is handled as the sign it answers.
     */
    public  void signToday(final int model) {
       // The device id is read on every call, unlike the Wi-Fi and login fields, which were cached
       // in initFragmentUI.
       String mDevice = Imei.imei(getActivity());
        mModel=model;
        JsonHttpResponseHandler posSign = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Local copy of the field; while it is null, no view, toast or player refresh
                // happens for this reply.
                final WeakReference<IndexSignFragment> mWeak=IndexSignFragment.this.mWeak;
                try {
                    if(mWeak!=null){
                        response.getString("Message");
                        // Code 1 means success. Any other code only shows a failure toast and
                        // leaves the buttons unchanged. A reply missing the Code or Message key
                        // throws and lands in the catch.
                        int code = response.getInt("Code");
                        if(code==1){

                            // NotifySign is posted only while all three button texts still equal
                            // these values. The texts set in initFragmentUI and below differ from
                            // them, so this check must run before the branch below renames a
                            // button, and a reply that arrives after any button was renamed posts
                            // nothing.
                            if(mLeaveToday.getText().toString().equals("今日请假") && mSignBefore.getText().toString().equals("上班签到") && mBtnAfterWorkSign.getText().toString().equals("下班签到")){
                                OttoUtil.getInstance().post(new NotifySign());
                            }
                            if(model==SHANG_BAN_SIGN){
                                ToastUtil.showShort(getActivity(), "上班签到成功");

                                mSignBefore.setText("上班已签到");
                                mSignBefore.setClickable(false);
                                mSignBefore.setBackgroundResource(R.mipmap.sl_leave_today_p);
                            }else if(model==XIA_BAN_SIGN){
                                ToastUtil.showShort(getActivity(), "下班签到成功");
                                mBtnAfterWorkSign.setText("下班已签到");
                                mBtnAfterWorkSign.setClickable(false);
                                mBtnAfterWorkSign.setBackgroundResource(R.mipmap.sl_leave_today_p);
                            }else if(model==LEAVE_SIGN){
                                ToastUtil.showShort(getActivity(), "请假成功");
                                mLeaveToday.setText("今日已请假");
                                mLeaveToday.setClickable(false);
                                mLeaveToday.setBackgroundResource(R.mipmap.sl_leave_today_p);
                                mSignBefore.setClickable(false);
                                mSignBefore.setBackgroundResource(R.mipmap.sl_leave_today_p);
                                mBtnAfterWorkSign.setClickable(false);
                                mBtnAfterWorkSign.setBackgroundResource(R.mipmap.sl_leave_today_p);
                            }
                            //更新用户信息
                            GetPlayerInformation getPlayerInformation=new GetPlayerInformation(getActivity(), "notSkipActivity");
                            getPlayerInformation.writePlayerInfo();
                        }else {
                            ToastUtil.showShort(getActivity(), "签到失败");
                        }
                    }

                } catch (Exception e) {
                    ToastUtil.showShort(getActivity(), R.string.server_slow_loading);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                ToastUtil.showShort(getActivity(), R.string.server_slow_loading);
            }
        };

             // mModel was set from model at the top of this call, so the request and the handler
             // agree on the sign type.
             SignUtil.post(mSessionID, mPlayerID, mLat, mLng, mWifiName, mIp, mWifiMac, mDevice, mModel, posSign);
    }

}
