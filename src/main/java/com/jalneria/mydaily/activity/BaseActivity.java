package com.jalneria.mydaily.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.jalneria.mydaily.tool.Util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class of the activities
 *
 */
public class BaseActivity extends FragmentActivity{

    /**
     * Shared by every BaseActivity. Entries are added in onCreate and removed in onDestroy, so
     * finish(Activity), clearActivitys and exit can reach activities other than this one.
     */
    private static List<Activity> allActivitys = new ArrayList<>();
    private long mLastClickTime = 0;

    // whether to open touch event delays，false close，true open
    private boolean mOpenTouchEventDelay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // add activitys to list
        addActivityToList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        allActivitys.remove(this);
        LogUtil.d("BaseActivity", "BaseActivity-onDestroy");
    }

    /**
     * whether open touch event delays
     *
     * @param open true to swallow fast repeated touches
     */
    protected void openTouchDelay(boolean open) {
        mOpenTouchEventDelay = open;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOpenTouchEventDelay) {
            // With the delay on, an ACTION_DOWN within 500 ms of the last accepted one is consumed
            // here and never reaches the views. Other actions always pass through.
            final boolean b = ev.getAction() == MotionEvent.ACTION_DOWN && isFastDoubleClick();
            return b ? true : super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * control touch event fast click
     *
     * @return true if the last click was within 500 ms
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // Only accepted clicks reset mLastClickTime. Taps every 300 ms are accepted at 0, dropped
        // at 300 and accepted again at 600. A negative gap counts as a new click.
        if (0 <= timeD && timeD <= 500) {
            return true;
        } else {
            mLastClickTime = time;
            return false;
        }
    }

    /**
     * add activitys to list
     */
    private void addActivityToList() {
        allActivitys.add(this);
    }

    /**
     * want to close the activity
     *
     * @param mCurrentActivity the activity to close
     */
    protected void finish(Activity mCurrentActivity) {
        for (Activity currentActivity : allActivitys) {
            if (currentActivity == mCurrentActivity) {
                mCurrentActivity.finish();
                // Leaving the loop right after the removal avoids iterating a list that has just
                // changed.
                allActivitys.remove(mCurrentActivity);
                break;
            }
        }
    }

    /**
     * clear activitys
     */
    protected void clearActivitys() {
        // finish() does not run onDestroy at once, so nothing is removed during the loop. The list
        // is cleared once afterwards.
        for (Activity currentActivity : allActivitys) {
            currentActivity.finish();
        }
        allActivitys.clear();
    }

    /**
     * close all activitys
     */
    public void exit() {
        for (Activity currentActivity : allActivitys) {
            currentActivity.finish();
        }
        allActivitys.clear();
        // Ends the process after every registered activity has been asked to finish.
        System.exit(0);
    }

    protected void hiddenNav(boolean enable) {
    }

    /**
     * Adjust display
     */
    public void setInput(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
