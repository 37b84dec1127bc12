/*
 * Disables a button and counts down on it, then enables it with the given text when the timer
 * ends. max and interval are seconds, and nothing happens until start is called.
 */
package com.jalneria.mydaily.tool;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 倒计时按钮：倒计时期间不可点击，结束后恢复原文字
 */
public class CountDownButtonHelper {
    private Button mButton;
    private String mText;
    private CountDownTimer mTimer;

    public CountDownButtonHelper(Button button, String text, int max, int interval) {
        mButton = button;
        mText = text;
        mTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds; for example, 59001 ms left shows 60秒.
                mButton.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                mButton.setEnabled(true);
                mButton.setText(mText);
            }
        };
    }

    public void start() {
        mButton.setEnabled(false);
        mTimer.start();
    }
}
