/*
 * Posts a new announcement. The title-bar button shows a progress dialog and calls
 * releaseAnnounce, which rejects empty text and otherwise sends the content with session and
 * player IDs from LoginUtil. The JSON callback dismisses the dialog on every path and closes the
 * screen only when the server returns Code 1. mWeak lets the callback tell whether the activity is
 * finishing before it shows results.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.tool.ServerAPIUtil.ReleaseAnnounceUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.lang.ref.WeakReference;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseAnnounceActivity extends BaseActivity {

    @BindView(R.id.et_release_announce_content)
    EditText mEtReleaseContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    LoginUtil mLoginUtil;

    Activity mActivity;

    ProgressDialog mProDialog;

    WeakReference<Activity> mWeak;

    @OnClick(R.id.iv_back_title)
    public void backIndex() {
        ReleaseAnnounceActivity.this.finish();
    }

    @OnClick(R.id.btn_tab_title)
    public void release() {
        // The dialog is shown before validation, so every branch in releaseAnnounce, including the
        // empty-content one, must dismiss it.
        mProDialog = ProgressDialog.show(this, null, "waiting...");
        releaseAnnounce();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_announcement);
        mActivity = this;
        ButterKnife.bind(this);
        mLoginUtil = new LoginUtil(this);
        mWeak = new WeakReference<Activity>(this);
        mTvTitle.setText(getResources().getString(R.string.my_release_announce_activity));
    }

    /**
     * 获取公告的内容，发送到服务器
     * 获取服务器状态则为成功，则finish()
     */
    private void releaseAnnounce() {
        String AnnouncementContent = mEtReleaseContent.getText().toString().trim();
        if (TextUtils.isEmpty(AnnouncementContent)) {
            ToastUtil.showShort(ReleaseAnnounceActivity.this, "公告内容不能为空");
            mProDialog.dismiss();
        } else {
            String mPlayerID = mLoginUtil.getPlayerID();
            String mSessionID = mLoginUtil.getSessionID();
            // Type 2 and state 1 are fixed values sent with every post from this screen.
            int AnnouncementType = 2;
            int AnnouncementState = 1;

            JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // If the activity is finishing, only the dialog is dismissed and the response
                    // is ignored.
                    if (mWeak != null && !mWeak.get().isFinishing()) {
                        mProDialog.dismiss();
                        try {
                            int Code = response.getInt("Code");
                            String message = response.getString("Message");
                            // Any other Code leaves the screen open without a message. A response
                            // missing "Code" or "Message" throws JSONException, which is only
                            // printed.
                            if (Code == 1) {
                                ToastUtil.showShort(mActivity, message);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        mProDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    ToastUtil.showShort(mActivity, "连接失败");
                    mProDialog.dismiss();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // String-body failures are routed to the JSON overload with a null body, so
                    // they get the same toast and dialog dismissal.
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            };
            ReleaseAnnounceUtil.post(mSessionID, mPlayerID, AnnouncementContent,
                    AnnouncementType, AnnouncementState, handler);

        }
    }
}
