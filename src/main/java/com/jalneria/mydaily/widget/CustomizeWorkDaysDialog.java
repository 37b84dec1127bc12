/*
 * Shows a dialog of seven weekday rows that lets the user mark which days are work days, then
 * posts the choice for a company to the server. Each day is an int flag, 1 for selected and 0
 * otherwise. The flags are seeded from the constructor, drawn in initView after ButterKnife binds
 * the layout, and flipped by the row click handlers. Tapping OK sends all seven flags with the
 * stored session and player IDs through SetWorkDayUtil and closes the dialog at once. A response
 * with Code 1 shows the server message and calls the listener's setSuccess.
 */
package com.jalneria.mydaily.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.tool.ServerAPIUtil.SetWorkDayUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 描述：自定义设置工作日
 * <p>
 */
@SuppressWarnings("ALL")
public class CustomizeWorkDaysDialog extends Dialog {
    /**
     * Each weekday has a clickable row and an icon that shows its selected state.
     */
    @BindView(R.id.llyt_dialog_customize_monday)
    LinearLayout mLinearLayoutMonday;
    @BindView(R.id.iv_dialog_customize_monday)
    ImageView mImageViewMonday;
    @BindView(R.id.llyt_dialog_customize_tuesday)
    LinearLayout mLinearLayoutTuesday;
    @BindView(R.id.iv_dialog_customize_tuesday)
    ImageView mImageViewTuesday;
    @BindView(R.id.llyt_dialog_customize_wednesday)
    LinearLayout mLinearLayoutWednesday;
    @BindView(R.id.iv_dialog_customize_wednesday)
    ImageView mImageViewWednesday;
    @BindView(R.id.llyt_dialog_customize_thursday)
    LinearLayout mLinearLayoutThursday;
    @BindView(R.id.iv_dialog_customize_thursday)
    ImageView mImageViewThursday;
    @BindView(R.id.llyt_dialog_customize_friday)
    LinearLayout mLinearLayoutFriday;
    @BindView(R.id.iv_dialog_customize_friday)
    ImageView mImageViewFriday;
    @BindView(R.id.llyt_dialog_customize_saturday)
    LinearLayout mLinearLayoutSaturday;
    @BindView(R.id.iv_dialog_customize_saturday)
    ImageView mImageViewSaturday;
    @BindView(R.id.llyt_dialog_customize_sunday)
    LinearLayout mLinearLayoutSunday;
    @BindView(R.id.iv_dialog_customize_sunday)
    ImageView mImageViewSunday;
    @BindView(R.id.tv_dialog_customize_work_ok)
    TextView mTextViewOK;
    /**
     * Company the work days are saved for; an empty or null value stops the request from being
     * sent.
     */
    private String mCompanyID;
    /**
     * Day flags sent to the server; initView draws only 1 as selected, while the toggles treat any
     * non-zero value as selected.
     */
    private int mMonday = 0;
    private int mTuesday = 0;
    private int mWednesday = 0;
    private int mThursday = 0;
    private int mFriday = 0;
    private int mSaturday = 0;
    private int mSunday = 0;
    /**
     * Context for preferences, toasts and the dialog itself; the response handler also uses it
     * after dismissal.
     */
    Context mCtx;
    OnCustomDialogListener mListener;

    public CustomizeWorkDaysDialog(Context context, String CompanyID, int Monday, int Tuesday, int Wednesday, int Thursday, int Friday, int Saturday, int Sunday, OnCustomDialogListener listener) {
        super(context);
        mMonday = Monday;
        mTuesday = Tuesday;
        mWednesday = Wednesday;
        mThursday = Thursday;
        mFriday = Friday;
        mSaturday = Saturday;
        mSunday = Sunday;
        mCtx = context;
        mCompanyID = CompanyID;
        this.mListener = listener;
    }

    /**
     * Called only after the server answers with Code 1, never on failure or on other codes.
     */
    public interface OnCustomDialogListener {
        void setSuccess();
    }

    /**
     * Flips the flag and its icon together so they stay in step; a starting value of 2, for
     * example, is not 0, so the first tap sets 0 and shows the unselected icon.
     */
    @OnClick(R.id.llyt_dialog_customize_monday)
    public void onClickMonday() {
        if (mMonday == 0) {
            mImageViewMonday.setImageResource(R.mipmap.sl_admin_options_p);
            mMonday = 1;
        } else {
            mImageViewMonday.setImageResource(R.mipmap.sl_admin_options);
            mMonday = 0;
        }
    }

    @OnClick(R.id.llyt_dialog_customize_tuesday)
    public void onClickTuesday() {
        if (mTuesday == 0) {
            mImageViewTuesday.setImageResource(R.mipmap.sl_admin_options_p);
            mTuesday = 1;
        } else {
            mImageViewTuesday.setImageResource(R.mipmap.sl_admin_options);
            mTuesday = 0;
        }

    }

    @OnClick(R.id.llyt_dialog_customize_wednesday)
    public void onClickWednesday() {
        if (mWednesday == 0) {
            mImageViewWednesday.setImageResource(R.mipmap.sl_admin_options_p);
            mWednesday = 1;
        } else {
            mImageViewWednesday.setImageResource(R.mipmap.sl_admin_options);
            mWednesday = 0;
        }
    }

    @OnClick(R.id.llyt_dialog_customize_thursday)
    public void onClickThursday() {
        if (mThursday == 0) {
            mImageViewThursday.setImageResource(R.mipmap.sl_admin_options_p);
            mThursday = 1;
        } else {
            mImageViewThursday.setImageResource(R.mipmap.sl_admin_options);
            mThursday = 0;
        }

    }

    @OnClick(R.id.llyt_dialog_customize_friday)
    public void onClickFriday() {
        if (mFriday == 0) {
            mImageViewFriday.setImageResource(R.mipmap.sl_admin_options_p);
            mFriday = 1;
        } else {
            mImageViewFriday.setImageResource(R.mipmap.sl_admin_options);
            mFriday = 0;
        }
    }

    @OnClick(R.id.llyt_dialog_customize_saturday)
    public void onClickSaturday() {
        if (mSaturday == 0) {
            mImageViewSaturday.setImageResource(R.mipmap.sl_admin_options_p);
            mSaturday = 1;
        } else {
            mImageViewSaturday.setImageResource(R.mipmap.sl_admin_options);
            mSaturday = 0;
        }
    }

    @OnClick(R.id.llyt_dialog_customize_sunday)
    public void onClickSunday() {
        if (mSunday == 0) {
            mImageViewSunday.setImageResource(R.mipmap.sl_admin_options_p);
            mSunday = 1;
        } else {
            mImageViewSunday.setImageResource(R.mipmap.sl_admin_options);
            mSunday = 0;
        }
    }

    /**
     * The request is only queued here, so the dialog closes before any response arrives, and the
     * handler later runs against the dismissed dialog's context and listener.
     */
    @OnClick(R.id.tv_dialog_customize_work_ok)
    public void onClickOK() {
        setCustomizeWorkDays();
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, and ButterKnife.bind has
        // to follow it so the annotated views exist when initView runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_customize_work_days);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Only days flagged 1 get the selected icon; the others keep their current image.
        if (mMonday == 1)
            mImageViewMonday.setImageResource(R.mipmap.sl_admin_options_p);
        if (mTuesday == 1)
            mImageViewTuesday.setImageResource(R.mipmap.sl_admin_options_p);
        if (mWednesday == 1)
            mImageViewWednesday.setImageResource(R.mipmap.sl_admin_options_p);
        if (mThursday == 1)
            mImageViewThursday.setImageResource(R.mipmap.sl_admin_options_p);
        if (mFriday == 1)
            mImageViewFriday.setImageResource(R.mipmap.sl_admin_options_p);
        if (mSaturday == 1)
            mImageViewSaturday.setImageResource(R.mipmap.sl_admin_options_p);
        if (mSunday == 1)
            mImageViewSunday.setImageResource(R.mipmap.sl_admin_options_p);
    }

    /**
     * 设置自定义工作日
     */
    private void setCustomizeWorkDays() {
        // Session and player IDs are read from the loginState preferences at send time, so they
        // reflect the latest saveLogin.
        LoginUtil mLoginUtil = new LoginUtil(mCtx);
        String mSessionID = mLoginUtil.getSessionID();
        String mPlayerID = mLoginUtil.getPlayerID();

        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (response != null) {
                    try {
                        // Code and Message are both read before the check, so a body missing
                        // either field lands in the catch and nothing is shown.
                        int Code = response.getInt("Code");
                        String message = response.getString("Message");
                        // Any code other than 1 is ignored without a toast.
                        if (Code == 1) {
                            ToastUtil.showShort(mCtx, message);
                            mListener.setSuccess();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The failure toast appends the error JSON, if any, to the fixed
                // connection-failure text.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ToastUtil.showShort(mCtx, "连接服务失败" + errorResponse);
            }
        };
        // With an empty or null company ID nothing is posted, yet onClickOK still dismisses the
        // dialog and the listener is not called; otherwise the flags go in Monday to Sunday order.
        if (!TextUtils.isEmpty(mCompanyID))
            SetWorkDayUtil.post(mSessionID, mPlayerID, mCompanyID, mMonday, mTuesday, mWednesday, mThursday, mFriday, mSaturday, mSunday, handler);
    }
}
