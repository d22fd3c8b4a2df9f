/*
 * Countdown for a verification-code button. While the timer ticks, the TextView is disabled and
 * shows the seconds left. onFinish restores the text the view had at the first tick and enables it
 * again. The caller starts the timer with start().
 */
package com.bratenix.common.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final Activity mActivity;
    private final TextView mTextView;
    private CharSequence mOriginalText;

    public CountDownTimerUtils(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mActivity = activity;
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 界面已关闭则停止计时
        if (mActivity.isFinishing()) {
            cancel();
            return;
        }
        if (mOriginalText == null) {
            // The original text is captured only on the first tick, before it is overwritten, so
            // onFinish has it to restore.
            mOriginalText = mTextView.getText();
        }
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // The division rounds up. For example, 59,001 ms left gives (59001+999)/1000 = 60, so the
        // first tick of a 60,000 ms timer shows 60 rather than 59.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        // mOriginalText is null only when no tick ran, in which case the text was never changed.
        if (mOriginalText != null) {
            mTextView.setText(mOriginalText);
            mOriginalText = null;
        }
        mTextView.setEnabled(true);
        mTextView.setClickable(true);
    }
}
