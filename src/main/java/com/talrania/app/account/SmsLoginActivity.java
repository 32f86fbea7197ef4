/*
 * Runs an SMS-code login screen: the user types a phone number, and tapping send shows an overlay
 * whose WebView holds a local captcha page. That page calls back through the JavaScript bridge
 * with its verify parameter and the name of a JavaScript callback. The screen then requests the
 * SMS code and reports both results to that callback through notifyH5. The bridge and notifyH5
 * share callbackName, which getVerifyResult sets before the request starts. Login posts the
 * number, code and device id, saves the returned token and routes by account status, and on
 * success also fetches user info and sends a statistics ping.
 */
package com.talrania.app.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.activity.UserUnpassActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.User;
import com.talrania.app.bean.UserSession;
import com.talrania.app.bean.VerifyCodeRspBean;
import com.talrania.app.home.MainActivity;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.util.DownloadUtil;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.helper.StatusBarUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsLoginActivity extends BaseActivity implements View.OnClickListener {
    private TextView mSendSecurityCode, mSecurityCodeTimer;
    private EditText mUserName;
    private EditText mSecurityCode;
    private WebView webView;
    private ConstraintLayout ccWeb;
    /**
     * JavaScript function name taken from the page's last getVerifyResult call; notifyH5 invokes
     * it, so it stays null until the page has called back once.
     */
    private String callbackName;

    /**
     * Created lazily on the first successful send and reused for every later countdown.
     */
    private SecurityCountTimer mSecurityCountTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_login);
        StatusBarUtils.adjustStatusBar(this);
        hiddenActionbar();

        mUserName = (EditText) findViewById(R.id.user_name);
        mSecurityCode = (EditText) findViewById(R.id.user_security_code);
        mSendSecurityCode = (TextView) findViewById(R.id.send_security_code);
        mSecurityCodeTimer = (TextView) findViewById(R.id.security_code_timer);
        ccWeb = findViewById(R.id.cc_web);
        webView = findViewById(R.id.webview);
        mSendSecurityCode.setOnClickListener(this);
        ccWeb.setOnClickListener(this);

        findViewById(R.id.action_login).setOnClickListener(this);
        findViewById(R.id.left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.mobile_login).setOnClickListener(this);

        // Prefills the number from the application's stored user name, so a returning user only
        // needs to send and type the code.
        mUserName.setText(MzdkApplication.getInstance().getUserName());
        // The captcha page loads here at creation, so it is ready before the overlay is first
        // shown.
        initWebView();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.send_security_code: {
                // Spaces are stripped so that a spaced entry such as "138 0000 0000" validates as
                // its eleven digits.
                String mobileNum = mUserName.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(mobileNum)) {
                    Utils.showToast(R.string.error_3001);
                    return;
                }
                if (!StringUtils.isMobileNumber(mobileNum)) {
                    Utils.showToast(R.string.error_phone);
                    return;
                }
                Utils.hindKeyBoard(this);
                // Only reveals the captcha overlay; the SMS request itself waits until the page
                // calls getVerifyResult.
                ccWeb.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.action_login:
                Utils.hindKeyBoard(this);
                doDone();
                break;
            // Tapping the overlay container hides it, which dismisses the captcha without sending.
            case R.id.cc_web:
                ccWeb.setVisibility(View.GONE);
                break;
            case R.id.mobile_login:
                finish();
                break;
        }
    }


    private void initWebView() {


        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        // JavaScript is needed both by the captcha page and by the testInterface bridge added
        // below.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);




        // Skipping the cache makes each load of the captcha page fetch fresh content instead of
        // reusing stored copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        // Exposes the bridge to page scripts as the global object testInterface.
        webView.addJavascriptInterface(new testJsInterface(this), "testInterface");
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves every touch to the WebView's own handling.
                return false;
            }
        });
        // Remote WebView debugging turns on only when the app is built with the debuggable flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.loadUrl("file:///android_asset/index.html");
    }

    /**
     * Bridge called by the captcha page loaded in the WebView.
     */
    public class testJsInterface {

        Activity mActivity;

        testJsInterface(Activity activity) {
            mActivity = activity;
        }


        /**
         * Expects JSON with string fields "data" (the captcha verify parameter) and "callback"
         * (the function name). If either is missing, getString throws, the exception is printed
         * and no SMS request is made.
         */
        @JavascriptInterface
        public void getVerifyResult(String data) throws JSONException {
            System.out.println(data);
            try {
                JSONObject user = new JSONObject(data);
                String param = user.getString("data");
                callbackName = user.getString("callback");
                doSendSecurityCode(param);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        @JavascriptInterface
        public void closeWebView() {
            // Bridge methods are not invoked on the UI thread, so the visibility change is posted
            // to it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ccWeb.setVisibility(View.GONE);

                }
            });
        }

    }


    private void doSendSecurityCode(String verifyData) {
        // The number is checked again because the user can edit it while the captcha overlay is
        // open.
        final String mobileNum = mUserName.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(mobileNum)) {
            Utils.showToast(R.string.error_3001);
            return;
        }

        if (!StringUtils.isMobileNumber(mobileNum)) {
            Utils.showToast(R.string.error_phone);
            return;
        }
        if (Utils.isNetworkAvailable(true)) {
            Map<String, Object> params = new HashMap<>();
            params.put("userName", mobileNum);
            params.put("phone", mobileNum);
            params.put("type", "LOGIN");
            params.put("captchaVerifyParam", verifyData);
            params.put("source", "android");
            // Removing "-debug" makes a debug build report the same version string as its release
            // build.
            params.put("version", Utils.getVersion().replace("-debug",""));
            HttpCall httpCall = HttpCall.getInstance(this);
            if (httpCall != null) {
                httpCall.getVerifyCode(params, new Observer<VerifyCodeRspBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VerifyCodeRspBean rspBean) {
                        // notifyH5 runs on every response so the page always learns both flags,
                        // but the countdown starts only when both are true.
                        boolean captchaResult = rspBean.isCaptchaVerify();
                        boolean bizResult = rspBean.isBizResult();
                        notifyH5(captchaResult, bizResult);
                        if (captchaResult && bizResult) {
                            mSecurityCodeTimer.setVisibility(View.VISIBLE);
                            mSendSecurityCode.setVisibility(View.GONE);
                            if (mSecurityCountTimer == null) {
                                // Sixty seconds in total, ticking once per second.
                                mSecurityCountTimer = new SecurityCountTimer(60 * 1000, 1000);
                            }
                            mSecurityCountTimer.startTimer();
                            Utils.showToast(R.string.security_code_sended);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any request error the page is told both steps failed and the overlay
                        // closes.
                        notifyH5(false, false);
                        ccWeb.setVisibility(View.GONE);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

        }

    }

    private void notifyH5(boolean captchaResult, boolean bizResult) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("captchaResult", captchaResult);
            jsonObject.put("bizResult", bizResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Produces, for example, {"captchaResult":true,"bizResult":false}.
        String resultString = jsonObject.toString();

        if (webView != null) {
            // The call is posted to the WebView's thread, because evaluateJavascript must run on
            // the UI thread, while this method can be reached from the bridge.
            webView.post(new Runnable() {
                @Override
                public void run() {

                    // With both flags true this evaluates
                    // callbackName('{\"captchaResult\":true,\"bizResult\":true}'), passing the
                    // JSON to the page as one single-quoted string.
                    webView.evaluateJavascript("javascript:" + callbackName + "('" + escapeJavaScriptString(resultString) + "')", null);
                }

            });

        }


    }

    private String escapeJavaScriptString(String input) {
        // Escapes single quotes, newlines, carriage returns and double quotes so the text stays
        // inside the single-quoted literal built in notifyH5.
        return input.replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\"", "\\\"");
    }

    private void doDone() {
        String userName = mUserName.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(userName)) {
            Utils.showToast(R.string.error_3001);
            return;
        }

        // Unlike the number, the code is used exactly as typed, with no spaces removed.
        String securityCode = mSecurityCode.getText().toString();
        if (TextUtils.isEmpty(securityCode)) {
            Utils.showToast(R.string.error_3003);
            return;
        }

        if (Utils.isNetworkAvailable(true)) {
            // The dialog is dismissed later by login's onError or onComplete, or earlier by the
            // status branches that stop it.
            startProgressDialog();

            Map<String, Object> params = new HashMap<>();
            params.put("userName", userName);
            params.put("smsCode", securityCode);
            params.put("imei", MzdkApplication.getInstance().getDeviceId_2());
            login(params);
        }
    }

    private void login(Map<String, Object> params) {
        RestClient client = RestClient.getInstanse(this);
        if (client != null) {
            client.login(params, new Observer<UserSession>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(UserSession userSession) {
                    // A failed session shows the server's message; the token and status are only
                    // examined on success.
                    if (userSession.getSuccess()) {
                        bindLoginData(userSession);
                        // bindLoginData has already shown the failure for an empty token, so the
                        // user-info fetch and the statistics ping are skipped.
                        if (TextUtils.isEmpty(userSession.getToken())) {
                            return;
                        }

                        RequestParams params = new RequestParams();
                        params.put("loginType", MzdkApplication.getInstance().getLoginType());
                        // Request code 2 with its own lambda; the result is handled here and not
                        // by callback(), which reacts only to code 1.
                        HttpRequestManager.sendRequestTask("app/user/infoV2", params, 2, (data, requestCode) -> {
                            if (!data.isErrorCaught()) {
                                bindUserData(data.getJsonResult());
                            }
                        });

                        // Runs after bindLoginData stored tempUserId, so the ping carries the new
                        // user's id.
                        platformStatistics("LOGIN", "");
                    } else {
                        Utils.showFailureToast(userSession.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors stop the dialog here, because onComplete is not called after onError.
                    stopProgressDialog();
                    Utils.showToast(R.string.login_fail);
                }

                @Override
                public void onComplete() {
                    stopProgressDialog();
                }
            });
        }
    }

    private void bindLoginData(UserSession result) {
        String token = result.getToken();
        if (TextUtils.isEmpty(token)) {
            stopProgressDialog();
            Utils.showToast(R.string.login_fail);
            return;
        }

        // Posted for every non-empty token before the status is checked, so subscribers receive it
        // whichever branch bindUserStatus takes.
        EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS"));
        PreferenceUtils.saveString("tempUserId", result.getUserId());
        // Saves the number as typed, spaces included, unlike the space-stripped value sent to the
        // server.
        MzdkApplication.getInstance().saveUserName(mUserName.getText().toString());

        boolean isClubUser = result.isClubUser();
        MzdkApplication.getInstance().saveClubUser(isClubUser);

        String userStatus = result.getStatus();
        MzdkApplication.getInstance().saveStatus(userStatus);

        bindUserStatus(userStatus, token);
    }

    private void bindUserStatus(String userStatus, String token) {
        // Each status string is matched exactly and case-sensitively; null or any unmatched value
        // falls through to the final else branch.
        if ("REGISTERED_NO_COMMOIT".equals(userStatus)) {
            stopProgressDialog();
            MzdkApplication.getInstance().saveToken(token);
            PreferenceUtils.saveString("tempToken", token);
            PreferenceUtils.saveString("tempPhone", mUserName.getText().toString());
            startActivity(new Intent(this, UserUnpassActivity.class));
            finish();
        } else if ("PASS".equals(userStatus)) {
            // The PASS branch leaves the progress dialog open and relies on login's onComplete to
            // close it.
            MzdkApplication.getInstance().saveToken(token);
            PreferenceUtils.setIsSeller(false);
            // A "pushKey" extra passed to this screen opens that URL in a WebView screen on top of
            // the main screen.
            String strUrl = getIntent().getStringExtra("pushKey");
            if (!TextUtils.isEmpty(strUrl)) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", strUrl);
                startActivity(intent);
            }
            Utils.showToast(R.string.login_success);
            gotoMainActivity();
        } else if ("DISABLED".equals(userStatus)) {
            Utils.showToast("您的账号已被禁用");
            finish();
        } else {
            // Any other status, null included, saves the token temporarily and continues to
            // account verification.
            stopProgressDialog();
            MzdkApplication.getInstance().saveToken(token);
            PreferenceUtils.saveString("tempToken", token);
            PreferenceUtils.saveString("tempPhone", mUserName.getText().toString());
            startActivity(new Intent(this, AccountVerifyActivity.class));
            finish();
        }
    }

    private void gotoMainActivity() {

        // If the main screen is already running, finishing returns the user to it; otherwise it is
        // started with CLEAR_TOP and the register_come flag.
        if (MzdkApplication.isMainActivityRunning(this, "MainActivity")) {
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("register_come", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    private void platformStatistics(String type, String content) {
        // Builds a query from plain string concatenation; with type "LOGIN" and an empty content,
        // content= is sent empty. The request goes out through DownloadUtil and its response is
        // not used.
        String url = "https://stats.example/user/action?" +
                "type=" + type
                + "&content=" + content
                + "&userId=" + PreferenceUtils.getString("tempUserId", "") +
                "&source=android" +
                "&version=" + Utils.getVersion().replace("-debug","");
        DownloadUtil.get().getUrl(url);
    }

    private void bindUserData(BaseJSONObject jsonObject) {
        // The user details sit under the "model" key of the info response.
        BaseJSONObject result = jsonObject.optBaseJSONObject("model");
        User user = MzdkApplication.getInstance().getUsr();
        // Creates and registers a User when none exists, so fillData always has an object to fill.
        if (user == null) {
            user = new User();
            MzdkApplication.getInstance().setUsr(user);
        }
        user.fillData(result);
        MzdkApplication.getInstance().setUsr(user);

        boolean isClubUser = user.isClubUser();
        // Overwrites the club flag saved in bindLoginData with the value from the fuller user
        // record.
        MzdkApplication.getInstance().saveClubUser(isClubUser);
    }

    @Override
    public void callback(ResponseData data, int requestCode) {
        // Results that arrive after the screen starts finishing are ignored, so its views are not
        // touched.
        if (isFinishing())
            return;

        super.callback(data, requestCode);

        // Request code 1 handles a send-code result: an error shows the message and relabels the
        // button, and success starts the same countdown as getVerifyCode's success path.
        if (requestCode == 1) {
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
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The bridge is removed and the WebView destroyed before super.onDestroy, so the page
            // cannot reach this activity afterwards.
            webView.removeJavascriptInterface("testInterface");
            webView.destroy();
        }
        super.onDestroy();
        if (mSecurityCountTimer != null) {
            // Cancelling stops further ticks from updating this screen's views after it is
            // destroyed.
            mSecurityCountTimer.cancelTimer();
            mSecurityCountTimer = null;
        }
    }

    private class SecurityCountTimer extends CountDownTimer {

        /**
         * True while no countdown is running; startTimer clears it and onFinish or cancelTimer
         * sets it again.
         */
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
            // Shows whole seconds left, with integer division truncating, so 59,500 ms left shows
            // "59".
            mSecurityCodeTimer.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            isFinish = true;
            // When the countdown ends, the seconds label is swapped back for the send button, now
            // relabelled as resend.
            mSecurityCodeTimer.setVisibility(View.GONE);
            mSendSecurityCode.setVisibility(View.VISIBLE);
            mSendSecurityCode.setText(Utils.getString(R.string.resend_security_code));
        }

    }

}
