/*
 * Side menu screen: it shows the user's name and avatar, and opens the personal info, message
 * board and admin screens. It also shows dialogs for logging out or leaving the company. initUI
 * runs on every onResume and rereads the login data through LoginUtil, so edits show when the user
 * comes back. It also sets isAdmin, which setAdminOptions checks before opening the admin screen.
 */
package com.jalneria.mydaily.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.activity.AdminOptionsActivity;
import com.jalneria.mydaily.activity.MessageBoardActivity;
import com.jalneria.mydaily.activity.PersonalInformationActivity;
import com.jalneria.mydaily.tool.ImageLoaderUtil;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.jalneria.mydaily.tool.Util.ToastUtil;
import com.jalneria.mydaily.widget.ExitCompanyDialog;

/**
 * 首页菜单选项页
 */
public class IndexMenuFragment extends Fragment {

    @BindView(R.id.iv_menu_sign_picture)
    ImageView mIvPicture;
    @BindView(R.id.tv_menu_name)
    TextView mTvName;
    @BindView(R.id.rlyt_menu_admin_options)
    RelativeLayout mMenuAdminOptions;
    private String mSessionID;
    private String mPlayerID;
    /**
     * Stays 0 until the first initUI, so before that setAdminOptions only shows the toast.
     */
    private int isAdmin;  //是否是管理员 1： 是

    @OnClick(R.id.rlyt_menu_person_info)
    public void setPersonInfo() {   // 个人信息设置
        Intent intent = new Intent(getActivity(), PersonalInformationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llyt_menu_exit)
    public void setSystemSet() {    //退出登录
        // Uses the same dialog class as exitCompany and differs only in the string argument.
        Dialog dialog = new ExitCompanyDialog(getActivity(), "ExitLogin");
        dialog.show();
    }

    @OnClick(R.id.rlyt_menu_message_board)
    public void setMessageBoard() {    //进入留言板
        Intent intent = new Intent(getActivity(), MessageBoardActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rlyt_menu_admin_options)
    public void setAdminOptions() { //管理员选项
        // Checked again here, although initUI already hides the row when isAdmin is not 1.
        if (isAdmin == 1) {
            Intent intent = new Intent(getActivity(), AdminOptionsActivity.class);
            startActivity(intent);
        } else {
            ToastUtil.showShort(getActivity(),"您不是管理员，无法使用此功能");

        }
    }

    @OnClick(R.id.rlyt_menu_system_setting)
    public void exitCompany() {    //退出公司
        Dialog dialog = new ExitCompanyDialog(getActivity(), "ExitCompany");
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        LoginUtil loginUtil = new LoginUtil(getActivity());
        mSessionID = loginUtil.getSessionID();  //获取id
        mPlayerID = loginUtil.getPlayerID();
        String name = loginUtil.getPlayerInfo().Name;
        isAdmin = loginUtil.getSET();
        LogUtil.d("Debug","isAdmin="+isAdmin);
        // Any value other than 1, including 0, hides the admin row.
        if(isAdmin != 1){
            mMenuAdminOptions.setVisibility(View.GONE);
        }
        String url = loginUtil.getUrl();  //获取头像地址
        //显示头像
        if (!TextUtils.isEmpty(url)) {   //地址不为空

            ImageLoaderUtil.disPlayImage(url, mIvPicture);
        }
        mTvName.setText(name);
    }

    @Override
    public void onResume() {
        super.onResume();
        initUI();
    }
}
