/*
 * Shows the logged-in player's profile and lets the user edit and save it. onCreate reads the
 * session and player IDs, puts the screen into read-only mode and asks the server for the profile,
 * which fills the fields. The bottom button flips the static LOOK_OVER_OR_EDIT flag into edit
 * mode. A second press validates the fields, uploads the avatar if one was picked, and then posts
 * the attributes. The avatar comes from the camera (photo) or an album screen; both paths meet in
 * the static BimpOne.drr path list, and the result lands in HeadBitmap, which commitPicture reads.
 * PopupWindows provides both the sex chooser and the avatar-source chooser.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.model.PlayerInfo;
import com.jalneria.mydaily.tool.Format;
import com.jalneria.mydaily.tool.GetPlayerInformation;
import com.jalneria.mydaily.tool.ImageLoaderUtil;
import com.jalneria.mydaily.tool.ServerAPIUtil.UserAttributeUtil;
import com.jalneria.mydaily.tool.ServerAPIUtil.UserInfoUtil;
import com.jalneria.mydaily.tool.ServerAPIUtil.UserSetHeadUtil;
import com.jalneria.mydaily.tool.SetDateDialog;
import com.jalneria.mydaily.tool.Util.GsonUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.jalneria.mydaily.tool.pic.BimpOne;
import com.jalneria.mydaily.tool.pic.FileUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/*
* 个人信息界面
*/

public class PersonalInformationActivity extends BaseActivity {
    /**
     * Header image; clicking it or the replace-avatar row opens the avatar popup, but initUi
     * leaves it unclickable until edit mode.
     */
    @BindView(R.id.iv_personal_info_head_portrait)
    ImageView mHeadPortrait;

    @BindView(R.id.llyt_personal_info_replace_avatar)
    LinearLayout mReplaceAvatar;

    @BindView(R.id.et_personal_info_name)
    EditText mName;
    @BindView(R.id.et_personal_info_sex)
    EditText mSex;
    @BindView(R.id.et_personal_info_birth)
    EditText mBirth;
    @BindView(R.id.et_personal_info_company)
    EditText mCompany;
    @BindView(R.id.et_personal_info_position)
    EditText mPosition;
    @BindView(R.id.et_personal_info_join_company_time)
    EditText mJoinCompanyTime;

    /**
     * Tappable rows around the read-only text fields; their clickability is switched by initUi and
     * ok to gate editing.
     */
    @BindView(R.id.rlyt_personal_info_sex)
    RelativeLayout mRelativeLayoutSex;
    @BindView(R.id.rlyt_personal_info_birth)
    RelativeLayout mRelativeLayoutBirth;
    @BindView(R.id.rlyt_personal_info_company)
    RelativeLayout mRelativeLayoutCompany;
    @BindView(R.id.rlyt_personal_info_position)
    RelativeLayout mRelativeLayoutPosition;
    @BindView(R.id.rlyt_personal_info_join_company_time)
    RelativeLayout mRelativeLayoutJoinCompanyTime;

    @BindView(R.id.btn_personal_info_ok)
    Button mOk;

    /**
     * Session and player IDs, read once in onCreate and sent with the profile fetch and the
     * attribute save.
     */
    private String mSessionID;
    private String mPlayerID;
    WeakReference<Activity> mWeak;
    Activity mActivity;
    ProgressDialog mProDialog;
    /**
     * Absolute path of the file the camera is told to write to; set by photo() and read back in
     * onActivityResult.
     */
    private String mPicturePath = "";
    /**
     * Avatar picked in this session, or null if none; commitPicture uploads it only when it is
     * non-null.
     */
    private Bitmap HeadBitmap;
    /**
     * Request codes and popup modes share these values. TAKE_PICTURE is the camera request code,
     * and SELECT_SEX and SELECT_AVATAR choose the popup's buttons.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int SELECT_SEX = 1;
    private static final int SELECT_AVATAR = 2;
    private static final int SELECT_ADMIN = 3;
    /**
     * Static, so the last mapped value outlives the instance; savePersonInfo overwrites it from
     * the sex field before each save.
     */
    private static int Sex = -1;
    private static int isAdmin = -1;
    /**
     * 0 means view mode and 1 means edit mode. It is static, so every instance of this screen
     * shares it; initUi resets it to 0 on each create.
     */
    private static int LOOK_OVER_OR_EDIT = 0;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * IDs taken from the fetched profile and sent back unchanged on save, since the company and
     * position rows are never made clickable.
     */
    private String mCompanyID;
    private String mPositionID;
    /**
     * Built at field initialisation with this activity as context; onCreate reads the stored IDs
     * from it.
     */
    LoginUtil loginUtil = new LoginUtil(this);

    /*
    * 更换头像
    */
    @OnClick({R.id.iv_personal_info_head_portrait, R.id.llyt_personal_info_replace_avatar})
    public void replaceAvatar() {
        // The popup shows itself in its constructor, so no reference is kept.
        new PopupWindows(mActivity, mHeadPortrait, SELECT_AVATAR);
    }

    /*
    *选择性别
    */

    @OnClick(R.id.rlyt_personal_info_sex)
    public void setSex() {
        // The popup relabels its two buttons to the two sexes and writes the choice into mSex.
        new PopupWindows(mActivity, mRelativeLayoutSex, SELECT_SEX);

    }

    /*
    * 选择生日
    */
    @OnClick(R.id.rlyt_personal_info_birth)
    public void setBirth() {
        // A non-empty field must hold year-month-day separated by dashes; for example,
        // "1990-05-12" gives year 1990, month 5 and day 12, and the picker opens on that date. An
        // empty field opens the picker with no preset date.
        if (!TextUtils.isEmpty(mBirth.getText().toString().trim())) {
            String[] birthDate = mBirth.getText().toString().trim().split("-");
            int year = Integer.parseInt(birthDate[0]);
            int month = Integer.parseInt(birthDate[1]);
            int day = Integer.parseInt(birthDate[2]);
            SetDateDialog setDateDialog = new SetDateDialog(mActivity, mBirth);
            setDateDialog.showBirthDialog(year, month, day);
        } else {
            SetDateDialog setDateDialog = new SetDateDialog(mActivity, mBirth);
            setDateDialog.showBirthDialog();

        }
    }

    /**
     * Touching the birth text field itself opens the same picker, but only in edit mode and only
     * on ACTION_DOWN. Returning false leaves the event unconsumed, so the field's normal touch
     * handling still runs.
     */
    @OnTouch(R.id.et_personal_info_birth)
    public boolean birth(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (LOOK_OVER_OR_EDIT == 1) {
                    if (!TextUtils.isEmpty(mBirth.getText().toString().trim())) {
                        String[] birthDate = mBirth.getText().toString().trim().split("-");
                        int year = Integer.parseInt(birthDate[0]);
                        int month = Integer.parseInt(birthDate[1]);
                        int day = Integer.parseInt(birthDate[2]);
                        SetDateDialog setDateDialog = new SetDateDialog(mActivity, mBirth);
                        setDateDialog.showBirthDialog(year, month, day);
                    } else {
                        SetDateDialog setDateDialog = new SetDateDialog(mActivity, mBirth);
                        setDateDialog.showBirthDialog();

                    }
                }
                break;
        }
        return false;
    }

    /*
    * 选择加入公司时间
    */
    @OnClick(R.id.rlyt_personal_info_join_company_time)
    public void setJoinCompanyTime() {
        // Same preset logic as setBirth, but through showDialog rather than showBirthDialog, for
        // the join-company date.
        if (!TextUtils.isEmpty(mJoinCompanyTime.getText().toString().trim())) {
            String[] birthDate = mJoinCompanyTime.getText().toString().trim().split("-");
            int year = Integer.parseInt(birthDate[0]);
            int month = Integer.parseInt(birthDate[1]);
            int day = Integer.parseInt(birthDate[2]);
            SetDateDialog setDateDialog = new SetDateDialog(mActivity, mJoinCompanyTime);
            setDateDialog.showDialog(year, month, day);
        } else {
            SetDateDialog setDateDialog = new SetDateDialog(mActivity, mJoinCompanyTime);
            setDateDialog.showDialog();

        }
    }

    /**
     * Touch counterpart of setJoinCompanyTime; it acts only on ACTION_DOWN in edit mode and
     * returns false so the event still reaches the field.
     */
    @OnTouch(R.id.et_personal_info_join_company_time)
    public boolean JoinCompanyTime(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (LOOK_OVER_OR_EDIT == 1) {
                if (!TextUtils.isEmpty(mJoinCompanyTime.getText().toString().trim())) {
                    String[] birthDate = mJoinCompanyTime.getText().toString().trim().split("-");
                    int year = Integer.parseInt(birthDate[0]);
                    int month = Integer.parseInt(birthDate[1]);
                    int day = Integer.parseInt(birthDate[2]);
                    SetDateDialog setDateDialog = new SetDateDialog(mActivity, mJoinCompanyTime);
                    setDateDialog.showDialog(year, month, day);
                } else {
                    SetDateDialog setDateDialog = new SetDateDialog(mActivity, mJoinCompanyTime);
                    setDateDialog.showDialog();

                }
            }

        }
        return false;
    }

    /*
    *  编辑 / 确定
    */
    @OnClick(R.id.btn_personal_info_ok)
    public void ok() {
        // The first press enters edit mode. Company and position stay locked, because this branch
        // never re-enables their rows.
        if (LOOK_OVER_OR_EDIT == 0) {
            mReplaceAvatar.setVisibility(View.VISIBLE);
            mHeadPortrait.setClickable(true);
            mOk.setText("确定");
            mName.setEnabled(true);
            mRelativeLayoutSex.setClickable(true);
            mRelativeLayoutBirth.setClickable(true);
            mRelativeLayoutJoinCompanyTime.setClickable(true);
            mJoinCompanyTime.setClickable(true);
            mBirth.setClickable(true);
            LOOK_OVER_OR_EDIT = 1;
        } else {
            // The second press saves. The progress dialog stays up until a callback in
            // commitPicture or savePersonInfo dismisses it, or until saving the image file fails.
            if (checkEmpty()) {
                mProDialog = ProgressDialog.show(this, null, "waiting...");
                commitPicture();
            }
        }

    }

    @OnClick(R.id.iv_back)
    public void backIndex() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        mActivity = this;
        ButterKnife.bind(this);
        // IDs must be read before showPersonInfo, which posts them.
        mPlayerID = loginUtil.getPlayerID();
        mSessionID = loginUtil.getSessionID();
        mWeak = new WeakReference<Activity>(this);
        mTvTitle.setText(getResources().getString(R.string.my_person_info_activity));
        // View mode is set first, so the fetched data arrives into non-editable fields.
        initUi();

        showPersonInfo();
    }

    private void initUi() {
        // Restores view mode; it runs on create and again after a successful save.
        mReplaceAvatar.setVisibility(View.GONE);
        mHeadPortrait.setClickable(false);
        mOk.setText("编辑");
        mName.setEnabled(false);
        mRelativeLayoutSex.setClickable(false);
        mRelativeLayoutBirth.setClickable(false);
        mRelativeLayoutCompany.setClickable(false);
        mRelativeLayoutPosition.setClickable(false);
        mRelativeLayoutJoinCompanyTime.setClickable(false);
        mJoinCompanyTime.setClickable(false);
        mBirth.setClickable(false);
        LOOK_OVER_OR_EDIT = 0;
    }

    /**
     * 获取个人信息
     */

    private void showPersonInfo() {
        //头像
        String url = loginUtil.getUrl();
        // The avatar URL is cached locally by LoginUtil, so the picture can show before the
        // profile request returns.
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtil.disPlayImage(url, mHeadPortrait);
        }

        //个人信息
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String message = response.getString("Message");
                    int code = response.getInt("Code");
                    // Code 1 is success; 0 and -1 show the server's message; any other code leaves
                    // the fields untouched.
                    if (code == 1) {
                        JSONArray jsonArray = response.getJSONArray("PlayerInfo");
                        // Only the first element of the PlayerInfo array is used.
                        PlayerInfo p = GsonUtil.fromJson(jsonArray.getJSONObject(0).toString(), PlayerInfo.class);
                        mName.setText(p.Name);
                        // Sex 1 shows 女 and 0 shows 男; any other value leaves the field as it was.
                        if (p.Sex == 1) {
                            mSex.setText("女");
                        } else if (p.Sex == 0) {
                            mSex.setText("男");
                        }
                        if (p.PostName != null) {
                            mPosition.setText(p.PostName);
                        }
                        // The server birthday carries a time part after a space; for example,
                        // "1990-05-12 00:00:00" keeps "1990-05-12", the dash format the date
                        // pickers parse.
                        String d = p.Birthday;
                        String[] date = d.split(" ");
                        mBirth.setText(date[0]);
                        if (p.CompanyName != null) {
                            mCompany.setText(p.CompanyName);
                        }
                        // The join date comes from the locally stored player info, not from this
                        // response, and is trimmed to its date part the same way.
                        mJoinCompanyTime.setText(loginUtil.getPlayerInfo().JoinCompanyTime.split(" ")[0]);
                        // Kept for savePersonInfo, which needs the IDs rather than the displayed
                        // names.
                        mCompanyID = p.CompanyID;
                        mPositionID = p.PostID;
                    } else if (code == 0) {
                        ToastUtil.showShort(mActivity, message);
                    } else if (code == -1) {
                        ToastUtil.showShort(mActivity, message);
                    }
                } catch (Exception e) {
                    // Any parse failure, including a missing key or an empty array, ends here and
                    // shows the exception text.
                    ToastUtil.showShort(mActivity, "个人信息异常" + e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                ToastUtil.showShort(mActivity, "个人信息异常");
            }
        };

        UserInfoUtil.post(mSessionID, mPlayerID, handler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PICTURE:
                // A cancelled capture leaves the avatar unchanged. Otherwise the camera has
                // written to the path stored in photo().
                if (resultCode != RESULT_CANCELED) {

                    // The path is appended only while the shared list holds fewer than 9 entries;
                    // otherwise the new photo is ignored.
                    if (BimpOne.drr.size() < 9) {
                        BimpOne.drr.add(mPicturePath);
                        try {
                            // On an IOException HeadBitmap keeps its previous value, which is then
                            // displayed.
                            HeadBitmap = BimpOne.revitionImageSize(mPicturePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        BitmapDrawable drawable = new BitmapDrawable(HeadBitmap);
                        mHeadPortrait.setImageDrawable(drawable);
                    }
                }
                break;
            // picture chosen from the album
            case 1:
                // Request code 1 is the album screen started from the popup; the picked path is
                // expected in BimpOne.drr. The result code is not checked here.
                setBitmap();
                break;
            default:
                break;
        }
    }

    public void setBitmap() {
        // An empty list means nothing was picked, so the current avatar stays.
        if (BimpOne.drr.size() == 0 || BimpOne.drr == null) {
        } else {
            LogUtil.d("Debug", "头像" + BimpOne.drr.size());
            try {
                // The first path in the list becomes the avatar; the popup clears the list before
                // the album opens.
                HeadBitmap = BimpOne.revitionImageSize(BimpOne.drr.get(0));
            } catch (IOException e) {
                e.printStackTrace();
            }
            BitmapDrawable drawable = new BitmapDrawable(HeadBitmap);
            mHeadPortrait.setImageDrawable(drawable);
        }

    }

    public void photo() {
        // The camera writes the full-size image to the given file instead of returning a
        // thumbnail.
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current time in milliseconds, so each capture gets a new file in
        // external storage.
        File file = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        // Stored before the camera starts, because the result intent does not carry the path back.
        mPicturePath = file.getPath();
        Uri imageUri = Uri.fromFile(file);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    /**
     * 上传图片
     */

    public void commitPicture() {

        // A local LoginUtil supplies the IDs for the upload, separate from the field one.
        LoginUtil loginUtil = new LoginUtil(mActivity);

        // With no new avatar, the upload is skipped and the profile is saved directly.
        if (HeadBitmap == null) {
            savePersonInfo();
        } else {
            // The bitmap is written to a file first, because the upload call takes a File.
            File headImage = FileUtils.saveBitmapToFile(HeadBitmap, "HeadImage");
            if (headImage == null) {
                mProDialog.dismiss();
                ToastUtil.showShort(this, "图片保存失败");
            } else {
                String PlayerID = loginUtil.getPlayerID();
                String SessionID = loginUtil.getSessionID();


                // The avatar upload runs first, and the profile save starts only after the
                // server accepts it (Code 1); a refusal shows its message. The temporary image
                // directory is removed whether the upload succeeds or fails.
                JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String message = response.getString("Message");
                            if (response.getInt("Code") == 1) {
                                savePersonInfo();
                            } else {
                                mProDialog.dismiss();
                                ToastUtil.showLong(mActivity, message);
                            }
                            FileUtils.deleteDir();
                        } catch (Exception e) {
                            mProDialog.dismiss();
                            ToastUtil.showLong(mActivity, "上传头像失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        mProDialog.dismiss();
                        ToastUtil.showLong(mActivity, "连接失败");
                        FileUtils.deleteDir();
                    }
                };

                UserSetHeadUtil.post(SessionID, PlayerID, headImage, handler);
            }

        }
    }

    /*
    *验证输入信息
    */
    private boolean checkEmpty() {
        String reg = "^[\\u4e00-\\u9fa5]{2,6}$";
        //姓名不能为空
        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
            ToastUtil.showShort(mActivity, "请输入姓名");
            return false;
        }
        //生日不能为空
        else if ("".equals(mBirth.getText().toString())) {
            // Fields are checked in screen order, and only the first failure is reported. The
            // birth and join-date checks compare the raw text without trimming.
            ToastUtil.showShort(mActivity, "请输入生日");
            return false;
        }
        //性别不能为空
        else if (!(mSex.getText().toString().trim().equals("男") || mSex.getText().toString().trim().equals("女"))) {
            ToastUtil.showShort(mActivity, "请输入性别");
            return false;
        }
        //公司不能为空
        else if (TextUtils.isEmpty(mCompany.getText().toString().trim())) {
            ToastUtil.showShort(mActivity, "请输入公司");
            return false;
        }
        //职位不能为空
        else if (TextUtils.isEmpty(mPosition.getText().toString().trim())) {
            ToastUtil.showShort(mActivity, "请输入职位");
            return false;
        }
        //加入公司时间不能为空
        else if ("".equals(mJoinCompanyTime.getText().toString())) {
            ToastUtil.showShort(mActivity, "请输入加入公司时间");
            return false;
        } else if (Format.checkName(mName.getText().toString().trim()) || mName.getText().toString().trim().matches(reg)) {
            return true;
        } else {
            ToastUtil.showShort(mActivity, "名字请在2-6位以内汉字或2-20个以内的英文");
            return false;
        }
    }

    /**
     * 保存个人信息
     */
    public void savePersonInfo() {
        // This maps the displayed sex back to the server codes, the reverse of showPersonInfo: 男
        // becomes 0 and 女 becomes 1.
        if ("男".equals(mSex.getText().toString().trim())) {
            Sex = 0;
        } else if ("女".equals(mSex.getText().toString().trim())) {
            Sex = 1;
        }
        String name = mName.getText().toString().trim();
        String birth = mBirth.getText().toString().trim();
        String joinCompanyTime = mJoinCompanyTime.getText().toString().trim();
        // Runs either directly from commitPicture or after a successful avatar upload, so the
        // dialog from ok is still showing.
        JsonHttpResponseHandler handler = new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // UI work is done only while the weak reference still holds the activity.
                if (mWeak.get() != null) {
                    try {
                        mProDialog.dismiss();
                        int code = response.getInt("Code");
                        String message = response.getString("Message");
                        LogUtil.e("Debug","savePersonInfo+"+response.toString());
                        if (code == 1) {
                            // On success the stored player info is refreshed from the server and
                            // the screen returns to view mode.
                            GetPlayerInformation getPlayerInformation = new GetPlayerInformation(mActivity, "notSkipActivity");
                            getPlayerInformation.writePlayerInfo();
                            initUi();
                        } else {
                            ToastUtil.showShort(mActivity, message);
                        }
                    } catch (Exception e) {
                        mProDialog.dismiss();
                        ToastUtil.showShort(mActivity, "异常" + e.toString());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Unlike onSuccess, this path does not check the weak reference before touching
                // the dialog.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                mProDialog.dismiss();
                ToastUtil.showShort(mActivity, "个人信息编辑失败请检查网络");
            }
        };

        // Company and position are sent as the IDs from the last profile fetch.
        UserAttributeUtil.post(mSessionID, mPlayerID, name, Sex, birth, mCompanyID, mPositionID, joinCompanyTime, 0, handler);
    }

    /**
     * A full-screen bottom sheet with two action buttons and a cancel button. Its constructor
     * builds and shows it at once, and the selected mode decides what the first two buttons do.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent, int selected) {

            // The layout and both animations are applied before the window is shown, so the sheet
            // fades and slides in from the bottom.
            View view = View
                    .inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            // An empty background, together with focus and outside-touch, lets a tap outside the
            // panel or the back key close the popup.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);

            // In sex mode the buttons are relabelled. In avatar mode they keep the layout's own
            // labels for camera and album.
            if (selected == SELECT_SEX) {
                bt1.setText("男");
                bt2.setText("女");
                bt1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        mSex.setText("男");
                        dismiss();
                    }
                });

                bt2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        mSex.setText("女");
                        dismiss();
                    }
                });
            } else if (selected == SELECT_AVATAR) {
                // The camera button starts photo(), and the result comes back through
                // onActivityResult with TAKE_PICTURE.
                bt1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        photo();
                        dismiss();
                    }
                });
                bt2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The shared list is cleared so that setBitmap sees only the album
                        // screen's pick, and the screen starts with request code 1.
                        BimpOne.drr.clear();
                        Intent intent = new Intent(mActivity,
                                TestPicOneActivity.class);
                        startActivityForResult(intent, 1);
                        dismiss();
                    }
                });
            }

            // Cancel closes the popup in every mode, and in any mode other than sex or avatar it
            // is the only button with a handler.
            bt3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }


}
