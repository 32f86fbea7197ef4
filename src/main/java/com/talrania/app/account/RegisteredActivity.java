/*
 * Runs the account registration screen: a phone number, password, SMS code and user-type form,
 * plus a captcha page in a WebView overlay. Tapping "send code" checks the phone number and shows
 * the overlay. The page's JavaScript then calls back into testJsInterface with a captcha result,
 * which becomes an SMS-code request through HttpCall. The server's verdict is passed back to the
 * page through notifyH5 and starts a 60-second resend countdown. Tapping register validates the
 * form and sends a LoginReq through RestClient. On success the token is saved, the main or
 * company-profile screen opens, and the login-related screens are handed to ExitApplication.
 */
package com.talrania.app.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.activity.UserUnpassActivity;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.UserSession;
import com.talrania.app.bean.VerifyCodeRspBean;
import com.talrania.app.bean.req.LoginReq;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.home.MainActivity;
import com.talrania.app.http.ResponseData;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisteredActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key read in onCreate into sessionId.
     */
    public static final String SESSIONID = "sessionId";

    private RadioGroup mUserTypeRadio;

    private EditText mUserName;

    private EditText mUserPassword;

    private EditText mSecurityCode;

    private ImageView mPasswordHidden;

    private TextView mSendSecurityCode;

    private TextView mSecurityCodeTimer;

    /**
     * Created lazily on the first successful code request and reused afterwards; cancelled and
     * cleared in onDestroy.
     */
    private SecurityCountTimer mSecurityCountTimer;

    private String mUserType;

    /**
     * Mirrors the password field's current input type so the eye icon can toggle it; set only
     * through setPasswordHidden.
     */
    private boolean isPasswordHidden;

    private View positionView;

    private WebView webView;

    private ConstraintLayout ccWeb;

    private String sessionId;

    /**
     * The status-bar work must run before the form is wired: adjustStatusBar makes the status bar
     * transparent first, then dealStatusBar sizes positionView to fill the space the layout now
     * extends under. EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        EventBus.getDefault().register(this);
        adjustStatusBar();
        positionView = findViewById(R.id.position_view2);
        dealStatusBar();
        Utils.setDarkMode(this, true, positionView);

        mUserTypeRadio = (RadioGroup) findViewById(R.id.user_type);
        mUserName = (EditText) findViewById(R.id.user_name);
        mUserPassword = (EditText) findViewById(R.id.user_password);
        mPasswordHidden = (ImageView) findViewById(R.id.user_password_hidden);
        mSecurityCode = (EditText) findViewById(R.id.user_security_code);
        mSendSecurityCode = (TextView) findViewById(R.id.send_security_code);
        mSecurityCodeTimer = (TextView) findViewById(R.id.security_code_timer);
        webView = findViewById(R.id.webview);
        ccWeb = findViewById(R.id.cc_web);
        mSendSecurityCode.setOnClickListener(this);
        mPasswordHidden.setOnClickListener(this);
        ccWeb.setOnClickListener(this);

        findViewById(R.id.action_registered).setOnClickListener(this);
        findViewById(R.id.user_login).setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);

        // Starts the password field masked so the eye icon and input type agree from the first
        // frame.
        setPasswordHidden(true);
        hiddenActionbar();

        sessionId = getIntent().getStringExtra(SESSIONID);

        initWebView();
    }

    /**
     * Delivered on the main thread, so finishing here is allowed even when another screen posts
     * the event from a worker thread; any message other than "LOGIN_SUCCESS" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String msg = event.getMsg();
        if (msg.equals("LOGIN_SUCCESS")) {
            finish();
        }
    }

    /**
     * From Lollipop the status bar is painted transparent and the layout is drawn behind it; on
     * KitKat only a translucent status bar flag is available; older versions keep the default bar.
     */
    private void adjustStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * Uses the same KitKat threshold as adjustStatusBar, so the spacer is only grown when content
     * is actually drawn under the status bar.
     */
    private void dealStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = Utils.getStatusBarHeight(this);
            ViewGroup.LayoutParams params = positionView.getLayoutParams();
            params.height = statusBarHeight;
            positionView.setLayoutParams(params);
        }
    }

    /**
     * Handles every clickable view wired in onCreate; an unmatched id does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.send_security_code:
                // Spaces are stripped so a formatted entry such as "138 0000 0000" is checked as
                // "13800000000".
                String phoneNumber = mUserName.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(phoneNumber)) {
                    Utils.showToast(R.string.error_3001);
                    return;
                }

                if (!StringUtils.isMobileNumber(phoneNumber)) {
                    Utils.showToast(R.string.error_phone);
                    return;
                }
                Utils.hindKeyBoard(this);
                // No request is sent here; showing the overlay lets the captcha page run, and the
                // request only happens once the page reports back through getVerifyResult.
                ccWeb.setVisibility(View.VISIBLE);
                break;
            case R.id.user_login: {
                Intent intent = new Intent(RegisteredActivity.this, MobileLoginActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.user_password_hidden: {
                setPasswordHidden(!isPasswordHidden);
                break;
            }
            case R.id.action_registered:
                Utils.hindKeyBoard(this);
                doRegistered();
                break;

            // Tapping the overlay background dismisses the captcha without sending anything.
            case R.id.cc_web:
                ccWeb.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * JavaScript must be enabled and the "testInterface" bridge added before loadUrl, or the
     * bundled index.html could not reach getVerifyResult or closeWebView. LOAD_NO_CACHE makes each
     * load read the page again instead of a cached copy.
     */
    private void initWebView() {
        WebSettings baseWebSettings = webView.getSettings();
        baseWebSettings.setDomStorageEnabled(true);
        baseWebSettings.setJavaScriptEnabled(true);
        baseWebSettings.setBlockNetworkImage(false);
        baseWebSettings.setUseWideViewPort(true);
        baseWebSettings.setLoadWithOverviewMode(true);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        baseWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(new testJsInterface(this), "testInterface");
        // Returning false leaves every touch to the WebView's own handling.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });


        // Remote debugging of WebView contents is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        String baseUrl = "file:///android_asset/index.html";
        webView.loadUrl(baseUrl);

    }

    /**
     * Bridge object exposed to the captcha page; its methods are called from JavaScript, not from
     * the UI thread, which is why closeWebView hops to runOnUiThread.
     */
    public class testJsInterface {
        Activity mActivity;

        /**
         * 保持当前活动的一个句柄
         */
        testJsInterface(Activity a) {
            mActivity = a;
        }

        /**
         * Expects JSON holding a "data" string with the captcha parameter and a "callback" string
         * naming the page function to call later. If either key is missing, getString throws, the
         * exception is printed, and no code request is sent.
         */
        @JavascriptInterface
        public void getVerifyResult(String json) throws JSONException {
            System.out.println(json);
            try
            {
                JSONObject jsonObject = new JSONObject(json);
                // 获取校验完成后的验证参数值
                String verifyParam = jsonObject.getString("data");
                // 获取callback方法，后台验证码校验完后，需要通知前端验证结果
                callbackName = jsonObject.getString("callback");

                // callbackName is stored first because notifyH5, run from the request's response,
                // reads it to know which page function to call.
                doSendSecurityCode(verifyParam);

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void closeWebView() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ccWeb.setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * Written by getVerifyResult and read by notifyH5; it holds the latest page callback name.
     */
    private String callbackName;

    /**
     * Checks the phone number again because it may have been edited while the captcha was shown.
     * The request is only made when the network is reported available and HttpCall yields an
     * instance; otherwise nothing happens and the overlay stays open.
     */
    private void doSendSecurityCode(String catchaVerParam) {
        String phoneNumber = mUserName.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(phoneNumber)) {
            Utils.showToast(R.string.error_3001);
            return;
        }
        if (!StringUtils.isMobileNumber(phoneNumber)) {
            Utils.showToast(R.string.error_phone);
            return;
        }

        if (Utils.isNetworkAvailable(true)) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("userName", phoneNumber);
            paramsMap.put("phone", phoneNumber);
            paramsMap.put("type", "REGISTER");
            paramsMap.put("captchaVerifyParam", catchaVerParam);
            paramsMap.put("source", "android");
            // A "-debug" suffix on the app version is removed before sending.
            paramsMap.put("version", Utils.getVersion().replace("-debug", ""));

            HttpCall httpCall = HttpCall.getInstance(this);
            if (httpCall != null) {

                httpCall.getVerifyCode(paramsMap, new Observer<VerifyCodeRspBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VerifyCodeRspBean verifyCodeRspBean) {

                        // The page is always told both flags, so it can show a failure state even
                        // when no countdown starts below.
                        notifyH5(verifyCodeRspBean.isCaptchaVerify(),verifyCodeRspBean.isBizResult());
                        // The countdown starts only when both the captcha and the business check
                        // passed. With either one false the send button stays visible and the user
                        // can retry.
                        if(verifyCodeRspBean.isCaptchaVerify() && verifyCodeRspBean.isBizResult())
                        {

                            mSecurityCodeTimer.setVisibility(View.VISIBLE);
                            mSendSecurityCode.setVisibility(View.GONE);
                            if (mSecurityCountTimer == null) {
                                // 60 000 ms total with 1 000 ms ticks, so the timer text counts
                                // down from about 59 to 0.
                                mSecurityCountTimer = new SecurityCountTimer(60 * 1000, 1000);
                            }
                            mSecurityCountTimer.startTimer();
                            Utils.showToast(R.string.security_code_sended);
                        }
                    }

                    // A failed request reports false/false to the page and then hides the overlay.
                    @Override
                    public void onError(Throwable e) {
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
     * Builds a JSON object such as {"captchaResult":true,"bizResult":false} and calls the page
     * function named by callbackName with it as a single-quoted string argument.
     */
    private void notifyH5(boolean captchaResult, boolean bizResult) {

        JSONObject json = new JSONObject();
        try {

            json.put("captchaResult",captchaResult);
            json.put("bizResult",bizResult);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String jsonStr = json.toString();

        // evaluateJavascript has to run on the WebView's thread, so the call is posted rather than
        // made from the network callback directly.
        if(webView != null) {
            // 注意调用的JS方法名要对应上
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // With callbackName "cb" the evaluated script is
                    // javascript:cb('{\"captchaResult\":true,\"bizResult\":false}'), since the
                    // escape step turns each double quote into \".
                    webView.evaluateJavascript("javascript:" + callbackName + "('" +escapeJavaScriptString(jsonStr) + "')", null);
                }
            });

        }

    }

    /**
     * Fields are checked in order name, password, code, and the first empty one shows its own
     * toast. The name is sent without spaces, as the code was requested for it.
     */
    private void doRegistered() {
        String userName = mUserName.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(userName)) {
            Utils.showToast(R.string.error_3001);
            return;
        }

        String password = mUserPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Utils.showToast(R.string.error_3002);
            return;
        }

        String verificationCode = mSecurityCode.getText().toString();
        if (TextUtils.isEmpty(verificationCode)) {
            Utils.showToast(R.string.error_3003);
            return;
        }

        // user type defaults to personal
        mUserType = "PERSONAL";
        // Only the company radio button switches the type; any other checked id, or none, keeps
        // "PERSONAL".
        if (mUserTypeRadio.getCheckedRadioButtonId() == R.id.user_type_company) {
            mUserType = "COMPANY";
        }

        // The progress dialog shown here is dismissed by register's onError or onComplete.
        if (Utils.isNetworkAvailable(true)) {
            startProgressDialog();
            LoginReq loginReq = new LoginReq(verificationCode, MzdkApplication.getInstance().getDeviceId_2(), userName, "ANDROID", password);
            register(loginReq);
        }
    }

    /**
     * onNext chooses between the success path and the server's failure message. The dialog is
     * closed in both terminal callbacks, so it goes away whether the stream ends normally or with
     * an error.
     */
    private void register(LoginReq loginReq) {
        RestClient restClient = RestClient.getInstanse(this);
        if (restClient != null) {
            restClient.register(loginReq, new Observer<UserSession>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UserSession userSession) {
                    boolean success = userSession.getSuccess();
                    if (success) {
                        bindRegisteredData(userSession);
                    } else {
                        Utils.showFailureToast(userSession.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    stopProgressDialog();
                }

                @Override
                public void onComplete() {
                    stopProgressDialog();
                }
            });
        }
    }

    /**
     * Drives the resend countdown shown in mSecurityCodeTimer. When it ends, the send button comes
     * back with the resend label.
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

        /**
         * Whole seconds are shown by integer division; for example, 42 500 ms left displays "42".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            mSecurityCodeTimer.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            isFinish = true;
            mSecurityCodeTimer.setVisibility(View.GONE);
            mSendSecurityCode.setVisibility(View.VISIBLE);
            mSendSecurityCode.setText(Utils.getString(R.string.resend_security_code));
        }
    }

    /**
     * Results that arrive after the activity started finishing are dropped before any view is
     * touched. Request type 1 repeats the countdown start used in doSendSecurityCode, or restores
     * the resend label on error. Type 2 only reports an error.
     */
    @Override
    public void callback(ResponseData data, int requestType) {
        if (isFinishing()) {
            return;
        }
        super.callback(data, requestType);
        switch (requestType) {
            case 1:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    mSendSecurityCode.setText(R.string.resend_security_code);
                } else {
                    mSecurityCodeTimer.setVisibility(View.VISIBLE);
                    mSendSecurityCode.setVisibility(View.GONE);
                    if (mSecurityCountTimer == null) {
                        mSecurityCountTimer = new SecurityCountTimer(60 * 1000, 1000);
                    }
                    mSecurityCountTimer.startTimer();
                    Utils.showToast(R.string.security_code_sended);
                }
                break;
            case 2:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 注册成功
     */
    private void bindRegisteredData(UserSession userSession) {
        // A missing or empty token is treated as failure: a toast is shown and the user stays on
        // this screen with nothing saved.
        String accessToken = userSession.getToken();
        String userId = userSession.getUserId();
        String status = userSession.getStatus();

        if (TextUtils.isEmpty(accessToken)) {
            Utils.showToast(R.string.registered_fail);
        } else {
            // Only status "PASS" goes straight to the main screen. Any other status, including
            // null, leads to UserUnpassActivity to fill in company details, with the token passed
            // along as the "AuthToken" extra.
            if ("PASS".equals(status)) {
                MzdkApplication.getInstance().saveToken(accessToken);
                PreferenceUtils.saveString("tempUserId", userId);
                PreferenceUtils.setIsSeller(false);
                PreferenceUtils.saveBoolean("tabHome", true);
                Utils.showToast(R.string.login_success);
                Intent intent = new Intent(RegisteredActivity.this, MainActivity.class);
                intent.putExtra("register_come", true);
                startActivity(intent);
            } else {
                Utils.showToast("注册成功，请设置企业资料");
                MzdkApplication.getInstance().saveToken(accessToken);
                PreferenceUtils.saveString("tempUserId", userId);
                // Unlike the name sent to the server, this stores the raw field text, so any
                // spaces the user typed are kept.
                PreferenceUtils.saveString("tempPhone", mUserName.getText().toString());
                Intent intent = new Intent(RegisteredActivity.this, UserUnpassActivity.class);
                intent.putExtra("source", "register");
                intent.putExtra("action", Action.ADD);
                intent.putExtra("AuthToken", accessToken);
                startActivity(intent);
            }

            // 关闭注册界面和登录界面
            closePage();
        }
    }

    /**
     * 关闭注册界面和登录界面
     */
    private void closePage() {
        // Passes the registration, mobile login and forgot-password class names to
        // ExitApplication.removeActivity. This runs after startActivity has already been called
        // for the next screen.
        ExitApplication.removeActivity(RegisteredActivity.class.getName());
        ExitApplication.removeActivity(MobileLoginActivity.class.getName());
        ExitApplication.removeActivity(ForgetPasswordActivity.class.getName());
    }

    /**
     * Changing the input type moves the cursor, so the selection is put back at the end of the
     * text. The eye icon is updated to match the new state.
     */
    private void setPasswordHidden(boolean isHidden) {
        isPasswordHidden = isHidden;
        if (isPasswordHidden) {
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }

        //设置光标
        Editable text = mUserPassword.getText();
        Selection.setSelection(text, text.length());

        mPasswordHidden.setImageResource(isPasswordHidden ? R.drawable.icon_password_hidden_dark : R.drawable.icon_password_show_dark);
    }


    /**
     * The JavaScript bridge is removed and the WebView destroyed before super.onDestroy. The timer
     * is cancelled so onFinish cannot update views of a destroyed screen, and the EventBus
     * unregister balances the register in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.removeJavascriptInterface("testInterface");
            webView.destroy();
        }
        super.onDestroy();

        if (mSecurityCountTimer != null) {
            mSecurityCountTimer.cancelTimer();
            mSecurityCountTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Escapes single quotes, line breaks and double quotes so the text can sit inside the
     * single-quoted literal built in notifyH5; for example, a'b becomes a\'b.
     */
    private  String escapeJavaScriptString(String string) {
        return string.replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\"", "\\\"");
    }
}
