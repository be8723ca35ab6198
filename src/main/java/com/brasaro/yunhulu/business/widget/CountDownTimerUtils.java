package com.brasaro.yunhulu.business.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down the 60 seconds before another SMS code may be asked for, on the button that asks
 * for it: the button shows the seconds left and cannot be tapped until the time is up.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private static final long TOTAL = 60 * 1000;
    private static final long INTERVAL = 1000;

    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView) {
        super(TOTAL, INTERVAL);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        mTextView.setText(Math.round(millisUntilFinished / 1000d) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
