/*
 * Sets the text to GetTime().getTimer() on the main thread and reposts itself every 1000 ms.
 */
package com.jalneria.mydaily.tool;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * 每秒刷新首页时钟(HH:mm)，界面离开窗口后停止
 */
public class RefreshTimer implements Runnable {
    private TextView mTextView;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public RefreshTimer(TextView textView) {
        mTextView = textView;
    }

    public void start() {
        // Removing any pending post first means repeated start calls never run two loops at once.
        mHandler.removeCallbacks(this);
        mHandler.post(this);
    }

    @Override
    public void run() {
        mTextView.setText(new GetTime().getTimer());
        // The loop ends only once the hosting activity is finishing, and the text is still updated
        // on that last run.
        if (mTextView.getContext() instanceof android.app.Activity
                && ((android.app.Activity) mTextView.getContext()).isFinishing()) {
            return;
        }
        mHandler.postDelayed(this, 1000);
    }
}
