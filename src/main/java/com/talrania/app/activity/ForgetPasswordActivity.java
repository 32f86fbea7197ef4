/*
 * Resets a forgotten password using a phone number, a new password and a security code requested
 * for that number. The send-code click validates the number and posts request tag 1. A successful
 * reply starts a 60-second countdown that hides the send button and shows the timer until it
 * finishes. The modify click validates all three fields and posts tag 2, and success closes the
 * screen. callback dispatches on these tags. isPasswordHidden tracks whether the password field is
 * masked, and the status bar is adjusted once at creation.
 */
package com.talrania.app.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText mUserName;
    private EditText mUserPassword;
    private ImageView mPasswordHidden;
    private EditText mSecurityCode;
    private TextView mSendSecurityCode;
    private TextView mSecurityCodeTimer;

    private boolean isPasswordHidden;
    /**
     * Created lazily on the first successful code request and reused on later ones; onDestroy
     * cancels it and clears it.
     */
    private SecurityCountTimer mSecurityCountTimer;
    /**
     * A view that Utils.setDarkMode receives in onCreate and that dealStatusBar resizes to the
     * status bar height.
     */
    private View positionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // The window flags are set before the views are looked up, so the layout can extend under
        // the status bar.
        adjustStatusBar();
        positionView = findViewById(R.id.position_view2);
        Utils.setDarkMode(this,true,positionView);
        mUserName = (EditText) findViewById(R.id.user_name);
        mUserPassword = (EditText) findViewById(R.id.user_password);
        mPasswordHidden = (ImageView) findViewById(R.id.user_password_hidden);
        mSecurityCode = (EditText) findViewById(R.id.user_security_code);
        mSendSecurityCode = (TextView) findViewById(R.id.send_security_code);
        mSecurityCodeTimer = (TextView) findViewById(R.id.security_code_timer);

        mSendSecurityCode.setOnClickListener(this);
        mPasswordHidden.setOnClickListener(this);
        findViewById(R.id.action_modify).setOnClickListener(this);
        findViewById(R.id.icon_back).setOnClickListener(this);

        // The field starts masked, and this also sets the matching toggle icon.
        setPasswordHidden(true);
        hiddenActionbar();
    }

    /**
     * On API 21 and above the status bar is made transparent and the layout is drawn full-screen
     * behind it. On API 19–20 only the translucent-status flag is available, and below 19 nothing
     * changes.
     */
    private void adjustStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //通知栏颜色改变适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //android5.0以上不需要此属性
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            } else {
                //设置状态栏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            }
        }
    }
    
    /**
     * Sets positionView's height to the status bar height, so content below it starts under the
     * bar on API 19 and above.
     */
    private void dealStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//状态栏高度
            int statusBarHeight = getStatusBarHeight();
            ViewGroup.LayoutParams lp = positionView.getLayoutParams();
            lp.height = statusBarHeight;
            positionView.setLayoutParams(lp);
        }
    }

    /**
     * Reads the status_bar_height dimension id from the platform's internal R$dimen class by
     * reflection and converts it to pixels. Any failure in that lookup leaves the result at 0.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            Class<?> resClass = Class.forName("com.android.internal.R$dimen");
            Object resInstance = resClass.newInstance();
            int resId = Integer.parseInt(resClass.getField("status_bar_height").get(resInstance).toString());
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.send_security_code:
                doSendSecurityCode();
                break;
            case R.id.user_password_hidden:
                setPasswordHidden(!isPasswordHidden);
                break;
            case R.id.action_modify:
                // The keyboard is hidden before validation, so toasts and the progress dialog are
                // not covered by it.
                Utils.hindKeyBoard(this);
                doModify();
                break;
        }
    }

    private void doSendSecurityCode() {
        // Spaces are removed from the number, so "138 0000 0000" is checked and sent as
        // "13800000000".
        String userName = mUserName.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(userName)) {
            Utils.showToast(R.string.error_3001);
        } else if (!StringUtils.isMobileNumber(userName)) {
            Utils.showToast(R.string.error_phone);
        } else if (Utils.isNetworkAvailable(true)) {
            // The button shows a sending label until callback tag 1 replaces it with the resend
            // label or hides it.
            mSendSecurityCode.setText(R.string.sending_security_code);
            RequestParams params = new RequestParams();
            params.put("userName", userName);
            params.put("type", "FORGET");
            // Tag 1 routes the response to the code branch in callback, and "FORGET" marks the
            // code request type.
            HttpRequestManager.sendRequestTask("app/phone/code", params, 1, this);
        }
    }

    /**
     * Checks run in order (number, then password, then code), and only the first empty field is
     * reported. The password and code are sent untrimmed.
     */
    private void doModify() {
        String userName = mUserName.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(userName)) {
            Utils.showToast(R.string.error_3001);
        } else {
            String userPassword = mUserPassword.getText().toString();
            if (TextUtils.isEmpty(userPassword)) {
                Utils.showToast(R.string.error_3002);
            } else {
                String securityCode = mSecurityCode.getText().toString();
                if (TextUtils.isEmpty(securityCode)) {
                    Utils.showToast(R.string.error_3003);
                } else if (Utils.isNetworkAvailable(true)) {
                    // The progress dialog is shown before the request, and nothing in this class
                    // dismisses it, so that is left to the super.callback call.
                    startProgressDialog();
                    RequestParams params = new RequestParams();
                    params.put("userName", userName);
                    params.put("password", userPassword);
                    params.put("code", securityCode);
                    HttpRequestManager.sendRequestTask("app/password/reset", params, 2, this);
                }
            }
        }
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // Responses that arrive after the activity has started finishing are dropped, so no views
        // of a closing screen are touched.
        if (ForgetPasswordActivity.this == null || ForgetPasswordActivity.this.isFinishing()) {
            return;
        }
        super.callback(data, tag);
        switch (tag) {
            case 1:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    mSendSecurityCode.setText(R.string.resend_security_code);
                } else {
                    mSecurityCodeTimer.setVisibility(View.VISIBLE);
                    mSendSecurityCode.setVisibility(View.GONE);
                    if (mSecurityCountTimer == null) {
                        // 60 * 1000 ms total with 1000 ms ticks gives a one-minute countdown of
                        // about 60 ticks.
                        mSecurityCountTimer = new SecurityCountTimer(60 * 1000, 1 * 1000);
                    }
                    // Restarting the same timer after a later successful request begins a fresh
                    // 60-second count.
                    mSecurityCountTimer.startTimer();
                    Utils.showToast(R.string.security_code_sended);
                }
                break;
            case 2:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    Utils.showToast(R.string.reset_password_success);
                    finish();
                }
                break;
        }
    }

    private void setPasswordHidden(boolean hidden) {
        isPasswordHidden = hidden;
        if (hidden) {
            // Changing the input type resets the cursor, which is why the selection is moved to
            // the end of the text right after.
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        Editable editable = mUserPassword.getText();
        Selection.setSelection(editable, editable.length());
        mPasswordHidden.setImageResource(hidden ? R.drawable.icon_password_hidden_dark : R.drawable.icon_password_show_dark);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, so they never update views of a
        // destroyed activity.
        if (mSecurityCountTimer != null) {
            mSecurityCountTimer.cancelTimer();
            mSecurityCountTimer = null;
        }
    }

    /**
     * Drives the resend countdown shown in mSecurityCodeTimer; isFinish tracks whether a run is in
     * progress.
     */
    private class SecurityCountTimer extends CountDownTimer {
        private boolean isFinish = true;

        public SecurityCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void startTimer() {
            super.start();
            isFinish = false;
        }

        public void cancelTimer() {
            super.cancel();
            isFinish = true;
        }

        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 59400 ms left shows "59".
            mSecurityCodeTimer.setText("" + millisUntilFinished / 1000);
        }

        /**
         * When the count ends, the timer text is hidden and the send button comes back labelled
         * for resending.
         */
        public void onFinish() {
            isFinish = true;
            mSecurityCodeTimer.setVisibility(View.GONE);
            mSendSecurityCode.setVisibility(View.VISIBLE);
            mSendSecurityCode.setText(Utils.getString(R.string.resend_security_code));
        }
    }

}
