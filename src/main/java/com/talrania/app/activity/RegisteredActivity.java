/*
 * Runs a phone-number registration screen that requests an SMS verification code and then submits
 * the account details. Both requests go through HttpRequestManager with this activity as the
 * receiver, and callback tells them apart by the tag passed with each request: 1 for the code
 * request, 2 for the submission. A successful code request starts a reusable 60-second countdown
 * that hides the send button until it finishes. A successful registration either stores the token
 * and opens MainActivity, or keeps a temporary token and opens enterprise authentication, then
 * calls closePage.
 */
package com.talrania.app.activity;

import android.content.Intent;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.bean.Action;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.home.MainActivity;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.umeng.analytics.MobclickAgent;

public class RegisteredActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Intent extra key read in onCreate; its value is sent unchanged as the sessionId registration
     * parameter, and is null when the caller did not supply it.
     */
    public static final String SESSIONID = "sessionId";
    private ImageView mPasswordHidden;
    private EditText mUserName;
    private EditText mSecurityCode;
    private TextView mSendSecurityCode;
    private TextView mSecurityCodeTimer;
    private EditText mUserPassword;
    private RadioGroup mUserTypeRadio;
    private boolean isPasswordHidden;
    private String mUserType;
    private String sessionId;
    private SecurityCountTimer mSecurityCountTimer;
    private View positionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        adjustStatusBar();
        // positionView must be found before dealStatusBar runs, because that method sizes it.
        positionView = findViewById(R.id.position_view2);
        // adjustStatusBar lets content draw under the status bar, so dealStatusBar then sets
        // positionView's height to the status bar height to push the real content below it.
        dealStatusBar();
        Utils.setDarkMode(this, true, positionView);
        mUserTypeRadio = (RadioGroup) findViewById(R.id.user_type);
        mUserName = (EditText) findViewById(R.id.user_name);
        mUserPassword = (EditText) findViewById(R.id.user_password);
        mPasswordHidden = (ImageView) findViewById(R.id.user_password_hidden);
        mSecurityCode = (EditText) findViewById(R.id.user_security_code);
        mSendSecurityCode = (TextView) findViewById(R.id.send_security_code);
        mSecurityCodeTimer = (TextView) findViewById(R.id.security_code_timer);
        mSendSecurityCode.setOnClickListener(this);
        mPasswordHidden.setOnClickListener(this);
        findViewById(R.id.action_registered).setOnClickListener(this);
        findViewById(R.id.user_login).setOnClickListener(this);
        findViewById(R.id.icon_back).setOnClickListener(this);
        // Called only after mUserPassword and mPasswordHidden are assigned, since it changes both;
        // the field starts in masked mode.
        setPasswordHidden(true);
        hiddenActionbar();
        sessionId = getIntent().getStringExtra(SESSIONID);
    }

    private void adjustStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0及以上版本
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                //5.0以下版本
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    private void dealStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = Utils.getStatusBarHeight(this);
            ViewGroup.LayoutParams lp = positionView.getLayoutParams();
            lp.height = statusBarHeight;
            positionView.setLayoutParams(lp);
        }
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
            case R.id.action_registered:
                // Utils.hindKeyBoard runs before validation, so a failing check shows its toast
                // with the keyboard already dismissed.
                Utils.hindKeyBoard(this);
                doRegistered();
                break;
            case R.id.user_login:
                startActivity(new Intent(this, MobileLoginActivity.class));
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void doSendSecurityCode() {
        // Spaces are removed before any check, so "123 456" is validated and sent as "123456".
        String userName = mUserName.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(userName)) {
            Utils.showToast(R.string.error_3001);
        } else if (!StringUtils.isMobileNumber(userName)) {
            Utils.showToast(R.string.error_phone);
        } else if (Utils.isNetworkAvailable(true)) {
            // The label shows the sending state until callback case 1 either hides the button or
            // resets the label to the resend text on error.
            mSendSecurityCode.setText(R.string.sending_security_code);
            RequestParams params = new RequestParams();
            params.put("userName", userName);
            params.put("type", "REGISTER");
            // Tag 1 makes the response land in callback case 1.
            HttpRequestManager.sendRequestTask("app/phone/code", params, 1, this);
        }
    }

    /**
     * Checks run in order (user name, then password, then code), and only the first empty field
     * gets a toast. Unlike doSendSecurityCode, the name is not checked with
     * StringUtils.isMobileNumber here. The password is sent exactly as typed, spaces included.
     */
    private void doRegistered() {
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
                } else {
                    // The type falls back to PERSONAL for any radio state other than the company
                    // button, including nothing checked.
                    mUserType = "PERSONAL";
                    if (mUserTypeRadio.getCheckedRadioButtonId() == R.id.user_type_company) {
                        mUserType = "COMPANY";
                    }
                    if (Utils.isNetworkAvailable(true)) {
                        // The progress dialog starts only when the request is actually sent.
                        startProgressDialog();
                        MobclickAgent.onEvent(this, "注册_注册按钮");
                        RequestParams params = new RequestParams();
                        params.put("userName", userName);
                        params.put("password", userPassword);
                        params.put("code", securityCode);
                        params.put("userTypeEnum", mUserType);
                        params.put("imei", MzdkApplicationLike.getInstance().getUmengDeviceId());
                        params.put("apptype", "ANDROID");
                        params.put("sessionId", sessionId);
                        // Tag 2 routes the response to callback case 2.
                        HttpRequestManager.sendRequestTask("app/register/submit", params, 2, this);
                    }
                }
            }
        }
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // Returns before the super call and any view updates when the activity is finishing, so
        // late responses are ignored.
        if (this == null || isFinishing()) {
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
                        // The timer is created once and reused, so sending again restarts the same
                        // instance. With 60000 ms and a 1000 ms interval it ticks about once a
                        // second for a minute.
                        mSecurityCountTimer = new SecurityCountTimer(60000L, 1000L);
                    }
                    mSecurityCountTimer.startTimer();
                    Utils.showToast(R.string.security_code_sended);
                }
                break;
            case 2:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    bindRegisteredData(data.getJsonResult());
                }
                break;
        }
    }

    /**
     * A non-empty token means success. userStatus "PASS" signs the user straight in; any other
     * value, including an empty one, goes to enterprise setup with the token kept under
     * "tempToken". An empty token only shows a failure toast, leaves the page open and skips
     * closePage.
     */
    private void bindRegisteredData(BaseJSONObject jsonResult) {
        BaseJSONObject model = jsonResult.optBaseJSONObject("model");
        String token = model.optString("token");
        String userStatus = model.optString("userStatus");
        if (TextUtils.isEmpty(token)) {
            Utils.showToast(R.string.registered_fail);
        } else {
            if ("PASS".equals(userStatus)) {
                // Saves the token, clears the seller flag and sets "tabHome" to true before
                // MainActivity starts.
                MzdkApplicationLike.getInstance().saveToken(token);
                PreferenceUtils.setIsSeller(false);
                PreferenceUtils.saveBoolean("tabHome", true);
                Utils.showToast(R.string.login_success);
                PreferenceUtils.saveBoolean("tabHome", true);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            } else {
                Utils.showToast("注册成功，请设置企业资料");
                //跳转企业认证页面
                PreferenceUtils.saveString("tempToken", token); //临时token
                // Stores the phone text as typed, with any spaces still in it, unlike the stripped
                // value sent in the request.
                PreferenceUtils.saveString("tempPhone", mUserName.getText().toString());
                Intent intent = new Intent(this, AuthEnterpriseActivity.class);
                intent.putExtra("source", "register");
                intent.putExtra("action", Action.ADD);
                // The token is passed both in the "AuthToken" extra and in the saved "tempToken"
                // preference.
                intent.putExtra("AuthToken", token);
                startActivity(intent);
            }
            // Reached on both success branches, after the next activity has been started.
            closePage();
        }
    }

    /**
     * Passes the class names of this screen, MobileLoginActivity and ForgetPasswordActivity to
     * ExitApplication.removeActivity, one call each.
     */
    private void closePage() {
        ExitApplication.removeActivity(RegisteredActivity.class.getName());
        ExitApplication.removeActivity(MobileLoginActivity.class.getName());
        ExitApplication.removeActivity(ForgetPasswordActivity.class.getName());
    }

    /**
     * Switches between the password and visible-password text variations and keeps
     * isPasswordHidden in step, so the toggle button simply inverts the flag.
     */
    private void setPasswordHidden(boolean hidden) {
        isPasswordHidden = hidden;
        if (hidden) {
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        Editable etable = mUserPassword.getText();
        // Changing the input type can move the caret, so it is put back after the last character.
        Selection.setSelection(etable, etable.length());
        // The icon follows the flag: hidden-dark when masked, show-dark when visible.
        mPasswordHidden
                .setImageResource(hidden ? R.drawable.icon_password_hidden_dark : R.drawable.icon_password_show_dark);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from updating views after the activity is
        // destroyed; the field is cleared so no later callback reuses the cancelled instance.
        if (mSecurityCountTimer != null) {
            mSecurityCountTimer.cancelTimer();
            mSecurityCountTimer = null;
        }
    }

    /**
     * Countdown shown next to the code field; it drives mSecurityCodeTimer and mSendSecurityCode
     * of the outer activity.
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

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms remaining is shown as "59".
            mSecurityCodeTimer.setText("" + (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the timer text is hidden and the send button comes back
            // with the resend label, so the user can request a new code.
            isFinish = true;
            mSecurityCodeTimer.setVisibility(View.GONE);
            mSendSecurityCode.setVisibility(View.VISIBLE);
            mSendSecurityCode.setText(Utils.getString(R.string.resend_security_code));
        }
    }
}
