/*
 * Admin screen for one company. On creation it reads the session, player and company IDs and the
 * stored start and end times from LoginUtil, fills the four time labels, and then asks the server
 * for the company's work days. Picking a time writes to the labels, and setSignTime posts both
 * times read back from them; a failure puts the stored times back through initView. Work days are
 * set either to a fixed Monday–Friday pattern by setWorkDays or through CustomizeWorkDaysDialog,
 * which starts from the seven day fields that getWorkDays last filled. No request is sent while
 * the company ID is empty, and each success handler returns early once the activity is finishing.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.model.CompanyWorkDays;
import com.jalneria.mydaily.tool.GetPlayerInformation;
import com.jalneria.mydaily.tool.ServerAPIUtil.GetWorkDayUtil;
import com.jalneria.mydaily.tool.ServerAPIUtil.SetSignTimeUtil;
import com.jalneria.mydaily.tool.ServerAPIUtil.SetWorkDayUtil;
import com.jalneria.mydaily.tool.Util.GsonUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.jalneria.mydaily.widget.CustomizeWorkDaysDialog;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理员中心
 */

public class AdminOptionsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Start hour and minute labels. setSignTime joins their current text with a colon, so whatever
     * they show is what gets posted.
     */
    @BindView(R.id.tv_admin_options_hour)
    TextView mHour;     //时
    @BindView(R.id.tv_admin_options_minute)
    TextView mMinute;   //分
    /**
     * End hour and minute labels, read the same way and always posted together with the start
     * time.
     */
    @BindView(R.id.tv_admin_options_xiaban_hour)
    TextView mXiaBanHour;       //下班时
    @BindView(R.id.tv_admin_options_xiaban_minute)
    TextView mXiaBanMinute;     //下班分
    /**
     * The work-day buttons show the current choice by background, where the _p image marks the
     * selected one. Each handler that highlights one of the two resets the other, so only one ever
     * looks chosen.
     */
    @BindView(R.id.btn_word_days)
    Button mButtonWorkDay;
    @BindView(R.id.btn_vacation_mode)
    Button mButtonVacationMode;
    @BindView(R.id.btn_customize)
    Button mBtnCustomize;

    Activity mActivity;
    /**
     * Every reply handler checks this reference first, so it skips its work once the screen is
     * finishing.
     */
    WeakReference<Activity> mWeak;
    LoginUtil mLoginUtil;
    private String mPlayerID, mSessionID, mCompanyID;
    private String mSignTime, mEndWorkTime;
    private static int mSelectWorkDays = -1;        //默认不勾选5个工作日
    /**
     * Vacation toggle: -1 is off and 1 is on. The field is static, so it survives recreating this
     * screen within the same process, and initView repaints the button from it.
     */
    private static int mSelectVacationMode = -1;
    CompanyWorkDays mWorkDays;
    List<Integer> mListWorkday = new ArrayList<>();

    /**
     * Day flags in Monday-to-Sunday order, 1 for a work day and 0 for a day off. getWorkDays fills
     * them from the server, setWorkDays overwrites them with 1,1,1,1,1,0,0, and customize hands
     * them to the dialog as its starting state.
     */
    int mMonday = 0;
    int mTuesday = 0;
    int mWednesday = 0;
    int mThursday = 0;
    int mFriday = 0;
    int mSaturday = 0;
    int mSunday = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_options);
        mActivity = this;
        ButterKnife.bind(this);
        mWeak = new WeakReference<>(this);
        // All three IDs come from the local login store and go with every request below; a player
        // with no company gets an empty or null company ID, and that blocks every request.
        mLoginUtil = new LoginUtil(mActivity);
        mPlayerID = mLoginUtil.getPlayerID();
        mSessionID = mLoginUtil.getSessionID();
        mCompanyID = mLoginUtil.getPlayerInfo().CompanyID;
        mSignTime = mLoginUtil.getPlayerInfo().SignTime;
        mEndWorkTime = mLoginUtil.getPlayerInfo().EndWorkTime;

        // initView needs the stored times read above. getWorkDays only starts an asynchronous
        // request, and its reply repaints the work-day buttons later.
        initView();
        getWorkDays();
    }

    private void initView() {
        mTvTitle.setText(getResources().getString(R.string.my_admin_options_activity));
        // An empty stored time falls back to 08:30. Otherwise the value is split on the colon, so
        // "09:15" puts "09" and "15" into the labels; a stored value therefore has to contain a
        // colon.
        if (TextUtils.isEmpty(mSignTime)) {
            mHour.setText("08");
            mMinute.setText("30");
        } else {
            String[] mTime = mSignTime.split(":");
            mHour.setText(mTime[0]);
            mMinute.setText(mTime[1]);
        }

        // Same rule for the end time, with 18:00 as the fallback.
        if (TextUtils.isEmpty(mEndWorkTime)) {
            mXiaBanHour.setText("18");
            mXiaBanMinute.setText("00");
        } else {
            String[] mTime = mEndWorkTime.split(":");
            mXiaBanHour.setText(mTime[0]);
            mXiaBanMinute.setText(mTime[1]);
        }
        // Only the "on" state is painted here, because the layout's own background covers "off".
        if (mSelectVacationMode == 1) {
            mButtonVacationMode.setBackgroundResource(R.mipmap.sl_admin_options_p);
        }
    }

    @OnClick(R.id.iv_tab_title_back)
    public void backIndex() {
        finish();
    }

    @OnClick(R.id.rlyt_admin_options_announce)
    public void announce() {
        Intent intent = new Intent(this, ReleaseAnnounceActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rlyt_admin_options_add_admin)
    public void addAdmin() {
        Intent intent = new Intent(this, AddAdministratorActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rlyt_admin_options_sign_statistics)
    public void signStatistics() {
        Intent intent = new Intent(this, SignStatisticsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rlyt_admin_options_log_statistics)
    public void logStatistics() {
        Intent intent = new Intent(this, LogStatisticsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rlyt_admin_options_apply_list)
    public void apply_list() {
        Intent intent = new Intent(this, ApplyListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rlyt_admin_options_set_shangban_time)
    public void setTime() {
        // The picker always opens at 08:30 in 24-hour mode, whatever the labels show. The chosen
        // values are zero-padded, so hour 7 and minute 5 become "07" and "05" and setSignTime
        // posts "07:05".
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            // 设置时间
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                String myHour = hourOfDay + "";
                String myMinute = minute + "";
                if (hourOfDay < 10) {
                    myHour = "0" + hourOfDay;
                }
                if (minute < 10) {
                    myMinute = "0" + minute;
                }
                mHour.setText(myHour);
                mMinute.setText(myMinute);
                setSignTime();
            }
        }, 8, 30, true);

        mTimePicker.show();
    }

    @OnClick(R.id.rlyt_admin_options_set_xiaban_time)
    public void setAfterWorkTime() {
        // This follows the start-time flow but writes the end labels. The picker also opens at
        // 08:30, and the start time shown is resent unchanged with the new end time.
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            // 设置时间
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                String myHour = hourOfDay + "";
                String myMinute = minute + "";
                if (hourOfDay < 10) {
                    myHour = "0" + hourOfDay;
                }
                if (minute < 10) {
                    myMinute = "0" + minute;
                }
                mXiaBanHour.setText(myHour);
                mXiaBanMinute.setText(myMinute);
                setSignTime();
            }
        }, 8, 30, true);

        mTimePicker.show();
    }

    @OnClick(R.id.rlyt_admin_options_work_days)
    public void workDays() {
        // One tap applies the fixed five-day schedule; there is no dialog.
        setWorkDays();
    }

    @OnClick(R.id.rlyt_admin_options_customize)
    public void customize() {
        // The dialog gets the company ID and the current seven flags. On its success callback the
        // custom button is highlighted and getWorkDays reloads the flags, so the next opening
        // starts from the saved pattern.
        Dialog dialog = new CustomizeWorkDaysDialog(mActivity, mCompanyID, mMonday, mTuesday, mWednesday, mThursday,
                mFriday, mSaturday, mSunday, new CustomizeWorkDaysDialog.OnCustomDialogListener() {
            @Override
            public void setSuccess() {
                mButtonWorkDay.setBackgroundResource(R.mipmap.sl_admin_options);
                mBtnCustomize.setBackgroundResource(R.mipmap.sl_admin_options_p);
                getWorkDays();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }


    @OnClick(R.id.rlyt_admin_options_vacation_mode)
    public void vacationMode() {
        // Flips between -1 and 1 and swaps the background image to match; this state exists only
        // on this device, in the static field.
        if (mSelectVacationMode == -1) {
            mButtonVacationMode.setBackgroundResource(R.mipmap.sl_admin_options_p);
            mSelectVacationMode = 1;
        } else if (mSelectVacationMode == 1) {
            mSelectVacationMode = -1;
            mButtonVacationMode.setBackgroundResource(R.mipmap.sl_admin_options);
        }

    }

    /**
     * 设置公司上班/下班时间
     */
    private void setSignTime() {
        // Both labels are read as they are now, for example "08" and "30" give "08:30", so both
        // times are sent even when only one was changed.
        String shangBanTime = mHour.getText() + ":" + mMinute.getText();
        String xiaBanTime = mXiaBanHour.getText() + ":" + mXiaBanMinute.getText();
        JsonHttpResponseHandler httpResponseHandler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Replies that arrive after the screen has started closing are ignored.
                if (mWeak == null || mWeak.get().isFinishing()) {
                    return;
                }
                try {
                    int Code = response.getInt("Code");
                    String message = response.getString("Message");
                    // Code 1 means success. Any other code is dropped without a message, and a
                    // missing Code or Message key ends in the JSONException branch.
                    if (Code == 1) {
                        // Refreshes the locally stored player info, which onCreate and the failure
                        // path read the times from.
                        GetPlayerInformation getPlayerInformation = new GetPlayerInformation(mActivity, "notSkipActivity");
                        getPlayerInformation.writePlayerInfo();      //更新数据到本地
                        ToastUtil.showShort(mActivity, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The picked time was never stored: tell the user and show the stored times again.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ToastUtil.showShort(mActivity, "获取服务失败" + errorResponse);
                mSignTime = mLoginUtil.getPlayerInfo().SignTime;
                mEndWorkTime = mLoginUtil.getPlayerInfo().EndWorkTime;
                initView();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failure body that is plain text goes to the JSON overload with a null body, so
                // it gets the same toast and the same reset; the toast text then ends in "null".
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }
        };

        // With no company ID nothing is posted, and the labels keep the picked time.
        if (!TextUtils.isEmpty(mCompanyID)) {
            SetSignTimeUtil.post(mSessionID, mPlayerID, mCompanyID, shangBanTime, xiaBanTime, httpResponseHandler);
        }
    }

    /**
     * 设置考勤日
     */
    private void setWorkDays() {
        // The flags are set before the request, so they hold the five-day pattern even if the post
        // fails or is never sent.
        mMonday = 1;
        mTuesday = 1;
        mWednesday = 1;
        mThursday = 1;
        mFriday = 1;
        mSaturday = 0;
        mSunday = 0;

        JsonHttpResponseHandler httpResponseHandler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (mWeak == null || mWeak.get().isFinishing()) {
                    return;
                }
                try {
                    int Code = response.getInt("Code");
                    String message = response.getString("Message");
                    // On Code 1 the five-day button is highlighted and the custom one reset; on
                    // any other code the buttons stay as they were.
                    if (Code == 1) {
                        ToastUtil.showShort(mActivity, message);
                        mButtonWorkDay.setBackgroundResource(R.mipmap.sl_admin_options_p);
                        mBtnCustomize.setBackgroundResource(R.mipmap.sl_admin_options);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ToastUtil.showShort(mActivity, "获取服务失败" + errorResponse);
            }
        };

        if (!TextUtils.isEmpty(mCompanyID)) {
            SetWorkDayUtil.post(mSessionID, mPlayerID, mCompanyID, mMonday, mTuesday, mWednesday, mThursday, mFriday,
                    mSaturday, mSunday, httpResponseHandler);
        }
    }

    private void getWorkDays() {
        JsonHttpResponseHandler httpResponseHandler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (mWeak == null || mWeak.get().isFinishing()) {
                    return;
                }
                try {
                    LogUtil.d("bbb", "response=" + response.toString());
                    int Code = response.getInt("Code");
                    String message = response.getString("Message");
                    // The first element of Company_GetWorkDay holds the day flags. A missing key
                    // or an empty array throws JSONException, and the fields keep their old
                    // values.
                    JSONArray jsonArray = response.getJSONArray("Company_GetWorkDay");
                    String json = jsonArray.getJSONObject(0).toString();

                    if (json != null) {
                        mWorkDays = null;
                        if (!TextUtils.isEmpty(json)) {
                            // The parsed record's seven values are copied into the day flags that
                            // customize and setWorkDays also use.
                            mWorkDays = GsonUtil.fromJson(json, CompanyWorkDays.class);
                            LogUtil.d("bbb", "mWorkDays=" + mWorkDays.Monday + mWorkDays.Sunday);
                            mMonday = mWorkDays.Monday;
                            mTuesday = mWorkDays.Tuesday;
                            mWednesday = mWorkDays.Wednesday;
                            mThursday = mWorkDays.Thursday;
                            mFriday = mWorkDays.Friday;
                            mSaturday = mWorkDays.Saturday;
                            mSunday = mWorkDays.Sunday;
                            // Only the exact Monday-to-Friday pattern (1,1,1,1,1,0,0) highlights
                            // the five-day button; any other mix highlights the custom button.
                            // The other button is cleared, so only one shows as chosen.
                            if (mMonday==1&&mTuesday==1&&mWednesday==1&&mThursday==1&&mFriday==1&&mSaturday==0&&mSunday==0){
                                mButtonWorkDay.setBackgroundResource(R.mipmap.sl_admin_options_p);
                                mBtnCustomize.setBackgroundResource(R.mipmap.sl_admin_options);
                            }else {
                                mBtnCustomize.setBackgroundResource(R.mipmap.sl_admin_options_p);
                                mButtonWorkDay.setBackgroundResource(R.mipmap.sl_admin_options);
                            }
                        } else {
                            ToastUtil.showShort(AdminOptionsActivity.this, "服务器出现问题，请重试");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ToastUtil.showShort(mActivity, "获取服务失败" + errorResponse);
            }
        };

        if (!TextUtils.isEmpty(mCompanyID)) {
            GetWorkDayUtil.post(mSessionID, mPlayerID, mCompanyID, httpResponseHandler);
        } else {
            ToastUtil.showShort(mActivity, "没有加入公司，无法获取");
        }
    }

}
