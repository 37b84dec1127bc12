/*
 * Hosts a PersonLogRecordingFragment under a title bar with a back button. onCreate sets the
 * layout and binds views with ButterKnife, then initFragment sets the title and adds the fragment.
 */
package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.fragment.PersonLogRecordingFragment;

public class MyLogActivity extends BaseActivity {
    Activity mActivity;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @OnClick(R.id.iv_tab_title_back)
    public void back() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_log);
        mActivity = this;
        ButterKnife.bind(this);
        initFragment(savedInstanceState);

    }
    /**
     * Adds a fresh PersonLogRecordingFragment into ll_my_log on first creation; a recreated
     * activity keeps the fragment that the system restored.
     */
    private void initFragment(Bundle savedInstanceState) {
        // The title is set before the early return so that a recreated activity gets it too.
        mTvTitle.setText(getResources().getString(R.string.my_log_activity));
        if (savedInstanceState != null) return;
        FragmentManager manager;
        FragmentTransaction transaction;
        PersonLogRecordingFragment logRecordingFragment=new PersonLogRecordingFragment();

        manager =getSupportFragmentManager();
        transaction=manager.beginTransaction();
        transaction.add(R.id.ll_my_log,logRecordingFragment);
        // commit schedules the add, so the fragment is attached after this method returns, not
        // during it.
        transaction.commit();
    }

}
