/*
 * Displays a remaining time, given in whole seconds, and lowers it once per second through a
 * platform CountDownTimer. startCountDown cancels any earlier timer and shows the starting value
 * at once. Each tick rounds the remaining milliseconds up to whole seconds. The finish callback
 * shows zero and then notifies the listener, if one is set. Detaching from the window cancels the
 * timer.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left (given in seconds) as "d天hh:mm:ss" and counts it down each second; at zero
 * it tells its {@link CountDownIntf}.
 */
public class CountDownTextView extends AppCompatTextView {

    private CountDownTimer mTimer;
    private CountDownIntf mCountDownIntf;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownIntf(CountDownIntf countDownIntf) {
        mCountDownIntf = countDownIntf;
    }

    public void startCountDown(long seconds) {
        // Only one timer runs at a time, so a restart stops the previous countdown and its pending
        // onEnd.
        if (mTimer != null) mTimer.cancel();
        // Shows the full starting value before the timer reports its first tick.
        showTime(seconds);
        mTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59,400 ms left gives (59400 + 999) / 1000 = 60, so the display
                // reaches 0 only in onFinish.
                showTime((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                showTime(0);
                if (mCountDownIntf != null) mCountDownIntf.onEnd();
            }
        };
        mTimer.start();
    }

    private void showTime(long seconds) {
        long days = seconds / 86400;
        // For example, 90061 s gives 1 day, 1 h, 1 min and 1 s, which is shown as "1天01:01:01".
        long h = seconds % 86400 / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        setText(days > 0 ? days + "天" + time : time);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking and any later onEnd call once the view leaves the window.
        if (mTimer != null) mTimer.cancel();
        super.onDetachedFromWindow();
    }

    public interface CountDownIntf {
        void onEnd();
    }
}
