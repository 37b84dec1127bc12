/*
 * Main screen with a sliding menu. It switches one container between a sign-in fragment and a log
 * fragment, and shows the user's name, position, avatar, current time and this month's sign-in
 * count. The two click handlers swap the fragment in rlyt_fragment_index and restyle both buttons,
 * recording the choice in mIsInSign so that initView in onResume restores matching styles.
 * onCreate registers on the Otto bus and starts Baidu push work, and onDestroy undoes both. A
 * NotifySign event raises the shown monthly count by one.
 */
package com.jalneria.mydaily.activity;

import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.android.pushservice.PushManager;
import com.jalneria.mydaily.R;
import com.jalneria.mydaily.eventModel.NotifySign;
import com.jalneria.mydaily.fragment.IndexLogFragment;
import com.jalneria.mydaily.fragment.IndexSignFragment;
import com.jalneria.mydaily.tool.GetTime;
import com.jalneria.mydaily.tool.ImageLoaderUtil;
import com.jalneria.mydaily.tool.RefreshTimer;
import com.jalneria.mydaily.tool.Slide;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.OttoUtil;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.squareup.otto.Subscribe;

public class IndexSignActivity extends SlidingFragmentActivity {

    @BindView(R.id.im_sign_picture)
    ImageView mHeadPortrait;/**头像*/
    @BindView(R.id.tv_name)
    TextView mName;/**姓名*/
    @BindView(R.id.tv_position)
    TextView mPosition;/*职务*/
    @BindView(R.id.btn_log)
    Button mLog;/**日志按钮*/
    @BindView(R.id.btn_sign)
    Button mSign;/**签到按钮*/
    @BindView(R.id.tv_attendance_days)
    TextView mSignDay;/**月签到次数*/
    /**获取当前时间*/
    @BindView(R.id.tv_current_timer)

    TextView mNowTimer;
    /**主界面菜单按钮*/
    @OnClick(R.id.iv_show_menu)
    public void showSlidMenu(){
        showIndexMenu();
    }
    private IndexSignFragment mIndexSignFragment;
    private IndexLogFragment mIndexLogFragment;
    /**签到*/
    @TargetApi(11)
    @OnClick(R.id.btn_sign)
    public void signIndex(){
        // The cached IndexSignFragment is reused when present, and replace removes whatever
        // fragment holds the container. The button styling set here must match the mIsInSign
        // branch in initView, which reapplies it on every resume.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (mIndexSignFragment == null){
            LogUtil.d("Debug","mIndexSignFragment=null");
            mIndexSignFragment = new IndexSignFragment();
        }

        transaction.replace(R.id.rlyt_fragment_index,mIndexSignFragment);
        transaction.commit();
        mLog.setTextColor(getResources().getColor(R.color.index_log_deful));
        mLog.setBackgroundResource(R.mipmap.sl_log_btn);
        mSign.setBackgroundResource(R.mipmap.sl_sign_btn_p);
        mSign.setTextColor(getResources().getColor(R.color.login_text));

        mIsInSign = true;
    }
    /**日志*/
    @TargetApi(11)
    @OnClick(R.id.btn_log)
    public void logIndex(){
        // This is the mirror of signIndex for the log fragment; setting mIsInSign false makes
        // initView choose the log styling after a resume.
        LogUtil.d("Debug","mIndexSignFragment=null");
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        LogUtil.d("Debug","mIndexSignFragment=null1");
        if (mIndexLogFragment == null){
            LogUtil.d("Debug","mIndexSignFragment=null2");
            mIndexLogFragment = new IndexLogFragment();

        }
        LogUtil.d("Debug","mIndexSignFragment=null3");
        transaction.replace(R.id.rlyt_fragment_index,mIndexLogFragment);
        transaction.commit();
        mSign.setTextColor(getResources().getColor(R.color.index_log_deful));
        mLog.setTextColor(getResources().getColor(R.color.login_text));
        mLog.setBackgroundResource(R.mipmap.sl_log_btn_p);
        mSign.setBackgroundResource(R.mipmap.sl_sign_defult);

        mIsInSign = false;

    }
    SlidingFragmentActivity mActivity;
    LoginUtil mLoginUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_index_sign);
        ButterKnife.bind(this);
        OttoUtil.getInstance().register(this);

        // Push work is started with the application context, and onDestroy stops it with the same
        // context.
        PushManager.startWork(getApplicationContext(),
                0,
                "YOUR_BAIDU_PUSH_API_KEY");
        mActivity = this;
        num++;
        mLoginUtil = new LoginUtil(mActivity);

        // A getSlide value of 0 opens the sliding menu, animated, as soon as the screen is
        // created.
        int isFirst = mLoginUtil.getSlide();
        LogUtil.d("Debug","isFirst="+mLoginUtil.getSlide());
        if (!TextUtils.isEmpty(""+isFirst) && isFirst == 0){
            getSlidingMenu().showMenu(true);
            LogUtil.d("Debug","isFirst000=");
        }
        if (num>2){
            LoginUtil.Clear("ISFIRST",mActivity);
        }
        // initUi sets up the sliding menu through Slide before initFragment fills the container
        // with the sign fragment, which matches mIsInSign starting as true.
        initUi(savedInstanceState);
        initFragment();
    }

    private int num = 1;

    /**
     * 数据显示
     */

    @Override
    protected void onResume() {
        // The header is rebuilt each time the screen comes to the front, so stored player info
        // changed elsewhere shows up on return.
        super.onResume();
        initView();
    }

    /**
     * A new IndexSignFragment is always created here, replacing any cached one, so signIndex later
     * reuses this instance.
     */
    @TargetApi(11)
    private void initFragment(){
        LogUtil.d("Debug","initFragment=");
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        mIndexSignFragment = new IndexSignFragment();
        transaction.replace(R.id.rlyt_fragment_index,mIndexSignFragment);
        transaction.commit();

    }

    private void initUi(Bundle savedInstanceState){

        Slide slide = new Slide();
        slide.initMenu(savedInstanceState,mActivity,mActivity);
    }
    private boolean mIsInSign = true;
    /**
     * Position falls back to a fixed text when empty, and the avatar loads only when a URL is
     * stored. A new RefreshTimer is created and started on every call, and the time label is also
     * set at once from GetTime.
     */
    private void initView(){
        if (mIsInSign){
            mLog.setTextColor(getResources().getColor(R.color.index_log_deful));
            mLog.setBackgroundResource(R.mipmap.sl_log_btn);
            mSign.setBackgroundResource(R.mipmap.sl_sign_btn_p);
            mSign.setTextColor(getResources().getColor(R.color.login_text));
        }else{
             mSign.setTextColor(getResources().getColor(R.color.index_log_deful));
            mLog.setTextColor(getResources().getColor(R.color.login_text));
            mLog.setBackgroundResource(R.mipmap.sl_log_btn_p);
            mSign.setBackgroundResource(R.mipmap.sl_sign_defult);

        }
        GetTime mGetimer = new GetTime();
        String name = mLoginUtil.getPlayerInfo().Name;
        String Position = mLoginUtil.getPlayerInfo().PostName;
        mName.setText(name);
        if (TextUtils.isEmpty(Position))
            mPosition.setText("暂无职位");
        else
            mPosition.setText(Position);
        /** 获取用户头像*/
        String Url = mLoginUtil.getUrl();
        if (!TextUtils.isEmpty(Url)){
            ImageLoaderUtil.disPlayImage(Url,mHeadPortrait);
        }
        /** 获取当前时间*/

        RefreshTimer mRefresh = new RefreshTimer(mNowTimer);
        mRefresh.start();
        /** 获取当前时间*/
        mNowTimer.setText(mGetimer.getTimer());
        // The count reads signed/days: for example, MonthSignDay 12 and NowMonthDay 30 give
        // "12/30".
        String signDay = mLoginUtil.getPlayerInfo().MonthSignDay + "/" + mLoginUtil.getPlayerInfo().NowMonthDay;
        mSignDay.setText(signDay);

    }

    public void showIndexMenu(){
        getSlidingMenu().showMenu(true);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Clears the ISFIRST entry through LoginUtil, unregisters from the bus so no more
        // NotifySign events arrive, then stops push work.
        LoginUtil.Clear("ISFIRST",mActivity);
        OttoUtil.getInstance().unregister(this);
        PushManager.stopWork(getApplicationContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag = true;  //是否拦截此事件分配
        // moveTaskToBack(false) moves the task back only when this activity is the task's root. In
        // either case true is returned, so Back never finishes this screen here. Other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            moveTaskToBack(false);
        }else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
    /**
     * Pre-increments MonthSignDay on the object getPlayerInfo returns and shows the result; for
     * example, 5 and 30 become "6/30".
     */
    @Subscribe
    public void NotifySign(NotifySign notifySign) {
        String signDay = ++mLoginUtil.getPlayerInfo().MonthSignDay + "/" + mLoginUtil.getPlayerInfo().NowMonthDay;
        mSignDay.setText(signDay);

    }
}
