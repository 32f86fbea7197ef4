/*
 * Runs a password reset screen. The phone number is checked first, then a local web page in an
 * overlay runs a captcha, and the page's result comes back through a JavaScript bridge to request
 * an SMS code. The outcome of that request is passed back to the page by calling the JavaScript
 * function the page named, and on success a 60-second countdown replaces the send button.
 * Submitting posts the phone, the new password and the code; a successful reply clears the stored
 * temporary login data and returns to the login screen. The bridge, the network observers and the
 * UI share three pieces of state: callbackName, the overlay and the countdown.
 */
package com.talrania.app.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.bean.VerifyCodeRspBean;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.home.MainActivity;
import com.talrania.app.home.my.SettingsActivity;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the send button, the password eye icon, the overlay and the done
 * button, and onClick dispatches on the view id.
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener
{

    private EditText mUserName;
    private EditText mUserPassword;
    private ImageView mPasswordHidden;
    private EditText mSecurityCode;
    private TextView mSecurityCodeTimer;
    private TextView mSendSecurityCode;
    /**
     * Starts as true because onCreate calls setPasswordHidden(true); each tap on the eye icon
     * flips it.
     */
    private boolean isPasswordHidden; // 密码是否不可见

    /**
     * Created lazily on the first successful code request and reused for later ones; cancelled and
     * dropped in onDestroy.
     */
    private SecurityCountTimer mSecurityCountTimer;

    /**
     * Container of the captcha WebView. Showing it starts verification and tapping it hides it
     * again.
     */
    private ConstraintLayout ccWeb;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modify_password);
        mUserName = (EditText) findViewById(R.id.user_name);
        mUserPassword = (EditText) findViewById(R.id.user_password);
        mPasswordHidden = (ImageView) findViewById(R.id.user_password_hidden);
        mSecurityCode = (EditText) findViewById(R.id.user_security_code);
        mSendSecurityCode = (TextView) findViewById(R.id.send_security_code);
        mSecurityCodeTimer = (TextView) findViewById(R.id.security_code_timer);

        ccWeb = findViewById(R.id.cc_web);
        webView = findViewById(R.id.webview);

        mSendSecurityCode.setOnClickListener(this);
        mPasswordHidden.setOnClickListener(this);
        ccWeb.setOnClickListener(this);
        findViewById(R.id.action_done).setOnClickListener(this);

        // Masks the password from the start so the field and the eye icon agree before the first
        // toggle.
        setPasswordHidden(true);
        // Prefills the phone field with the stored user name; the send and done paths strip spaces
        // from it before use.
        mUserName.setText(MzdkApplication.getInstance().getUserName());

        initWebView();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.user_password_hidden:
                setPasswordHidden(!isPasswordHidden);
                break;
            case R.id.send_security_code:
                // Spaces are removed before validation, so "138 0000 0000" is checked as an
                // 11-digit number.
                String userName = mUserName.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(userName))
                {
                    Utils.showToast(R.string.error_3001);
                    return;
                }
                if (!StringUtils.isMobileNumber(userName))
                {
                    Utils.showToast(R.string.error_phone);
                    return;
                }
                Utils.hindKeyBoard(this);
                // 显示网页验证，验证通过后再申请验证码
                ccWeb.setVisibility(View.VISIBLE);
                break;
            case R.id.action_done:
                Utils.hindKeyBoard(this);
                doDone();
                break;
            case R.id.cc_web:
                ccWeb.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Called from the JavaScript bridge with the captcha payload the page produced. The phone is
     * validated again because the field can change while the overlay is open.
     */
    private void doSendSecurityCode(String param)
    {
        final String userName = mUserName.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(userName))
        {
            Utils.showToast(R.string.error_3001);
            return;
        }
        if (!StringUtils.isMobileNumber(userName))
        {
            Utils.showToast(R.string.error_phone);
            return;
        }
        if (Utils.isNetworkAvailable(true))
        {
            Map<String, Object> map = new HashMap<>();
            map.put("userName", userName);
            // The same stripped phone string is sent as both userName and phone.
            map.put("phone", userName);
            map.put("type", "RESET");
            // Passes the page's captcha data through unchanged so the server can check it.
            map.put("captchaVerifyParam", param);
            map.put("source", "android");
            // Removes any "-debug" marker so debug builds report the same version string as
            // release builds.
            map.put("version", Utils.getVersion().replace("-debug", ""));


            // The token and userId fall back to empty strings when nothing has been saved under
            // these keys.
            map.put("token", PreferenceUtils.getString("tempToken", ""));
            map.put("userId", PreferenceUtils.getString("tempUserId", ""));
            HttpCall instance = HttpCall.getInstance(this);
            // If no HttpCall instance is available, nothing is sent and the overlay stays as it
            // is.
            if (instance != null) {
                instance.getVerifyCode(map, new Observer<VerifyCodeRspBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VerifyCodeRspBean verifyCodeRspBean) {
                        // The page is told both flags on every reply, so it can react to a failed
                        // captcha and to a failed send separately.
                        notifyH5(verifyCodeRspBean.isCaptchaVerify(),verifyCodeRspBean.isBizResult());
                        // The countdown starts only when both the captcha and the business check
                        // pass; otherwise the send button stays visible.
                        if (verifyCodeRspBean.isCaptchaVerify() && verifyCodeRspBean.isBizResult()) {
                            mSecurityCodeTimer.setVisibility(View.VISIBLE);
                            mSendSecurityCode.setVisibility(View.GONE);
                            if (mSecurityCountTimer == null) {
                                mSecurityCountTimer = new SecurityCountTimer(60000, 1000);
                            }
                            mSecurityCountTimer.startTimer();
                            Utils.showToast(R.string.security_code_sended);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is reported to the page as both checks false, and the
                        // overlay is closed.
                        notifyH5(false,false);
                        ccWeb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    /**
     * Builds a JSON text such as {"captchaResult":true,"bizResult":false} and passes it as a
     * quoted string argument to the page function stored in callbackName. With callbackName "cb"
     * the script becomes cb('{\"captchaResult\":true,\"bizResult\":false}').
     */
    private void notifyH5(final boolean captchaResult, final boolean bizResult) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("captchaResult", captchaResult);
            obj.put("bizResult", bizResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String text = obj.toString();
        if (webView != null) {//注意：此 handle 更新 ui
            // evaluateJavascript has to run on the WebView's UI thread, so the call is queued
            // through post.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:" + callbackName + "('" + escapeJavaScriptString(text) + "')", null);
                }
            });
        }


    }

    // 转义引号和换行符，以便放入 JS 字符串
    private String escapeJavaScriptString(String str) {
        // Single quotes are escaped first because the result is wrapped in single quotes in
        // notifyH5. For example, it's becomes it\'s.
        String text = str.replace("\'", "\\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\"", "\\\"");

            return text;
    }

    private void doDone() {
        // Each of the three fields is checked in turn, and the first empty one stops the submit
        // with its own message.
        String username = mUserName.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(username)) {
            Utils.showToast(R.string.error_3001);
            return;
        }

        String userpassword = mUserPassword.getText().toString();
        if (TextUtils.isEmpty(userpassword)) {
            Utils.showToast(R.string.error_3002);
            return;
        }

        String securitycode = mSecurityCode.getText().toString();
        if (TextUtils.isEmpty(securitycode)) {
            Utils.showToast(R.string.error_3003);
            return;
        }

        if (Utils.isNetworkAvailable(true)) {
            startProgressDialog();
            RequestParams params = new RequestParams();
            params.put("userName", username);
            params.put("password", userpassword);
            params.put("code", securitycode);
            // Action code 2 routes the reply to the reset branch of callback.
            HttpRequestManager.sendRequestTask("app/password/reset", params, 2, this);

        }
    }


    private void initWebView() {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setDomStorageEnabled(true);
        //支持js
        mWebSettings.setJavaScriptEnabled(true);

        // Turning off image blocking lets the captcha page's images load.
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //其他细节操作
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存


        // This must be registered before loadUrl because the bridge object is injected into the
        // page when it loads. The page reaches it as window.testInterface.
        webView.addJavascriptInterface(new testJsInterface(this), "testInterface");//设置JS接口类，用于JS调用

        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the WebView's own handling.
                return false;
            }
        });
        //网页调试
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Loaded once in onCreate; afterwards the overlay is only shown and hidden, never
        // reloaded.
        webView.loadUrl("file:///android_asset/index.html");//本地asset文件夹下
    }

    public class testJsInterface {
        Activity mActivity;

        testJsInterface(Activity activity) {
            this.mActivity = activity;
        }

        @JavascriptInterface
        public void getVerifyResult(String msg) throws JSONException {
            System.out.println(msg);
            JSONObject cardDataJson;
            try {
                cardDataJson = new JSONObject(msg);
                String data = cardDataJson.getString("data");
                // This is stored before the request so notifyH5 can answer the page function named
                // here.
                callbackName = cardDataJson.getString("callback");
                doSendSecurityCode(data);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void closeWebView() {
            // 需要在主UI线程操作
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    ccWeb.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Null until the page first calls getVerifyResult. Each call replaces it, so only the latest
     * callback receives results.
     */
    private String callbackName;


    @Override
    public void callback(ResponseData result, int actionCode) {
        // While the activity is finishing the reply is dropped entirely, including the handling in
        // BaseActivity.
        if (isFinishing()) {
            return;
        }
        super.callback(result, actionCode);
        switch (actionCode) {
            case 1:
                // 申请验证码
                if (result.isErrorCaught()) {
                    Utils.showToast(result.getErrorMessage());
                    // After an error the send button stays visible, relabelled as resend.
                    mSendSecurityCode.setText(R.string.resend_security_code);
                } else {
                    mSecurityCodeTimer.setVisibility(View.VISIBLE);
                    mSendSecurityCode.setVisibility(View.GONE);
                    if (mSecurityCountTimer == null) {
                        mSecurityCountTimer = new SecurityCountTimer(60000, 1000);
                    }
                    mSecurityCountTimer.startTimer();
                    Utils.showToast(R.string.security_code_sended);
                }
                break;
            case 2:
                // 重置密码
                if (result.isErrorCaught()) {
                    Utils.showToast(result.getErrorMessage());
                } else {
                    Utils.showToast(R.string.reset_password_success);
                    // doExit runs only when the reset succeeds; on error the user stays on the
                    // form to retry.
                    doExit();
                }
                break;
        }
    }

    private class SecurityCountTimer extends CountDownTimer
    {

        /**
         * Tracks whether a countdown is running: startTimer clears it, and cancelTimer and
         * onFinish set it again.
         */
        private boolean isFinish = true;

        public SecurityCountTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        public void startTimer()
        {
            super.start();
            isFinish = false;
        }

        public void cancelTimer()
        {
            super.cancel();
            isFinish = true;
        }

        @Override
        public void onFinish()
        {
            // When the countdown ends, the timer text is hidden and the send button comes back
            // labelled as resend.
            isFinish = true;
            mSecurityCodeTimer.setVisibility(View.GONE);
            mSendSecurityCode.setVisibility(View.VISIBLE);
            mSendSecurityCode.setText(Utils.getString(R.string.resend_security_code));
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Whole seconds come from integer division, so 59,400 ms left shows "59".
            mSecurityCodeTimer.setText((millisUntilFinished / 1000) + "");
        }
    }

    private void doExit()
    {
        // The stored temporary token, user id and auth type are reset to empty strings after the
        // application-level exit.
        MzdkApplication.getInstance().doExit();
        // 清空保存的用户信息
        PreferenceUtils.saveString("tempToken", "");
        PreferenceUtils.saveString("tempUserId", "");
        PreferenceUtils.saveString("authType", "");
        MzdkApplication.getInstance().saveClubUser(false);
        // The screens are closed before the new LoginActivity starts, so the removal by class name
        // does not catch the login screen that is about to open.
        closePage();
        startActivity(new Intent(ModifyPasswordActivity.this, LoginActivity.class));
        // Finishing last takes the reset screen itself off the back stack.
        finish();
    }

    private void closePage()
    {
        // 关闭页面
        ExitApplication.removeActivity(LoginActivity.class.getName());
        ExitApplication.removeActivity(RegisteredActivity.class.getName());
        ExitApplication.removeActivity(MobileLoginActivity.class.getName());
        ExitApplication.removeActivity(SettingsActivity.class.getName());
        ExitApplication.removeActivity(MainActivity.class.getName());
    }

    /**
     * 点击切换密码是否可见
     */
    private void setPasswordHidden(boolean isPasswordHidden)
    {
        this.isPasswordHidden = isPasswordHidden;
        if (isPasswordHidden)
        {
            // The variation decides whether the text is drawn as dots or as plain characters; both
            // keep the text class.
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        else
        {
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // 切换完成后讲光标定位到最后
        Editable etable = mUserPassword.getText();
        // Moving the caret to the text length keeps new typing appended after the last character
        // after the input type changes.
        Selection.setSelection(etable, etable.length());
        mPasswordHidden.setImageResource(isPasswordHidden ? R.drawable.icon_password_hidden_dark : R.drawable.icon_password_show_dark);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Cancelling stops onTick and onFinish from touching this screen's views after it is
        // destroyed.
        if (mSecurityCountTimer != null)
        {
            mSecurityCountTimer.cancelTimer();
            mSecurityCountTimer = null;
        }
    }
}
