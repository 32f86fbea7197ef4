/*
 * Runs the forgot-password screen: the user enters a phone number, a new password and an SMS code,
 * then submits a reset request. Tapping send shows an overlay holding a bundled HTML page. That
 * page calls back through the JavaScript bridge with its verification data and the name of a
 * JavaScript function. The activity sends that data with the phone number to request the code,
 * then reports the outcome back to the page through notifyH5. On success it starts a 60-second
 * countdown that replaces the send button with a timer label. callbackName is shared between the
 * bridge and notifyH5, so the page must call getVerifyResult before any result can reach it.
 */
package com.talrania.app.account;

import android.app.Activity;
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
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.bean.VerifyCodeRspBean;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText mUserName;
    private EditText mUserPassword;
    private ImageView mPasswordHidden;
    private EditText mSecurityCode;
    private TextView mSendSecurityCode;
    private TextView mSecurityCodeTimer;

    /**
     * Mirrors the password field's current input type; the eye icon flips it through
     * setPasswordHidden.
     */
    private boolean isPasswordHidden;
    /**
     * Created lazily on the first successful send and reused for later sends; onDestroy cancels it
     * and sets it back to null.
     */
    private SecurityCountTimer mSecurityCountTimer;

    /**
     * JavaScript function name supplied by the page in its last getVerifyResult call; notifyH5
     * splices it into the script it runs, so it stays null until the page has called the bridge.
     */
    private String callbackName;

    private WebView webView;
    /**
     * Overlay around the WebView: shown after a valid phone number when send is tapped, hidden on
     * a tap that reaches it, on closeWebView, or when the code request fails.
     */
    private ConstraintLayout ccWeb;

    /**
     * Spacer under the transparent status bar; it is passed to Utils.setDarkMode, and
     * dealStatusBar sizes it to the status bar height.
     */
    private View positionView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_password);

        adjustStatusBar();
        positionView = findViewById(R.id.position_view2);
        Utils.setDarkMode(this,true,positionView);

        mUserName = findViewById(R.id.user_name);
        mUserPassword = findViewById(R.id.user_password);
        mPasswordHidden = findViewById(R.id.user_password_hidden);
        mSecurityCode = findViewById(R.id.user_security_code);
        mSendSecurityCode = findViewById(R.id.send_security_code);
        mSecurityCodeTimer = findViewById(R.id.security_code_timer);

        ccWeb = findViewById(R.id.cc_web);
        webView = findViewById(R.id.webview);

        mSendSecurityCode.setOnClickListener(this);
        mPasswordHidden.setOnClickListener(this);
        ccWeb.setOnClickListener(this);

        findViewById(R.id.action_modify).setOnClickListener(this);
        findViewById(R.id.back_arrow_img).setOnClickListener(this);

        // Starts with the password masked and the icon matching that state.
        setPasswordHidden(true);
        hiddenActionbar();
        // The page is loaded once, at creation, so later showing the overlay reveals the
        // already-loaded page instead of reloading it.
        initWebView();
    }
    /**
     * On API 21 and above the bar is made transparent and the layout extends under it; on 19–20
     * the translucent flag is used; older versions are left unchanged.
     */
    private void adjustStatusBar() {// 透明状态栏，内容延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * Sets the spacer's height to the status bar height; on versions below 19 the spacer keeps its
     * layout height.
     */
    private void dealStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight();
            ViewGroup.LayoutParams layoutParams = positionView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            positionView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reads the platform's internal dimen id by reflection; any failure is logged and 0 is
     * returned, which would collapse the spacer.
     */
    private int getStatusBarHeight() {
        Class<?> c;

        Object obj;

        Field field;

        int x, sbar = 0;

        try {
            c = Class.forName("com.android.internal.R$dimen");

            obj = c.newInstance();

            field = c.getField("status_bar_height");

            x = Integer.parseInt(field.get(obj).toString());

            // The field holds a resource id, which is converted here to pixels for the current
            // density.
            sbar = getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_arrow_img:
                finish();
                break;
            case R.id.action_modify:
                Utils.hindKeyBoard(this);
                doModify();
                break;
            case R.id.user_password_hidden:
                setPasswordHidden(!isPasswordHidden);
                break;
            // Checks the number before opening the overlay so the verification page only appears
            // for a plausible phone number; spaces are stripped first, so a number typed in groups
            // still passes.
            case R.id.send_security_code: {
                String name = mUserName.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(name)) {
                    Utils.showToast(R.string.error_3001);
                    return;
                }

                if (!StringUtils.isMobileNumber(name)) {
                    Utils.showToast(R.string.error_phone);
                    return;
                }
                Utils.hindKeyBoard(this);

                // No request is sent here; the code request waits until the page reports through
                // getVerifyResult.
                ccWeb.setVisibility(View.VISIBLE);

            }
            break;
            case R.id.cc_web:
                ccWeb.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    // 初始化WebView
    private void initWebView() {
        // JavaScript and DOM storage are needed by the bundled page; caching is disabled, so every
        // load reads the page afresh.
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The page reaches the bridge methods through the global name testInterface.
        webView.addJavascriptInterface(new testJsInterface(this), "testInterface");

        // Returning false leaves every touch to the WebView's own handling.
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });


        // Remote debugging follows the debuggable flag of the installed app, so it is on only in
        // debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        String url = "file:///android_asset/index.html";

        webView.loadUrl(url);
    }

    // 供 H5 页面调用的回调接口
    public class testJsInterface {
        Activity mActivity;

        testJsInterface(Activity activity) {
            this.mActivity = activity;
        }

        /**
         * Expects JSON with string keys data and callback, for example
         * {"data":"x","callback":"cb"}; malformed input or a missing key is caught and logged, so
         * no code is requested and the page gets no reply. The callback name is stored before the
         * request so notifyH5 can answer.
         */
        @JavascriptInterface
        public void getVerifyResult(String param) throws JSONException {
            System.out.println(param);
            try {
                JSONObject jsonObject = new JSONObject(param);
                String data = jsonObject.getString("data");

                callbackName = jsonObject.getString("callback");
                doSendSecurityCode(data);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void closeWebView(){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ccWeb.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Validates the phone number again because the field can change while the overlay is open. The
     * page's data is forwarded unchanged as captchaVerifyParam, and the number is sent as both
     * userName and phone. Nothing is sent when there is no network or no HttpCall instance.
     */
    private void doSendSecurityCode(String param) {
        String name = mUserName.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(name)) {
            Utils.showToast(R.string.error_3001);
            return;
        }

        if (!StringUtils.isMobileNumber(name)) {
            Utils.showToast(R.string.error_phone);
            return;
        }

        if (Utils.isNetworkAvailable(true)) {


            HashMap<String, Object> params = new HashMap<>();
            params.put("userName", name);
            params.put("phone", name);
            params.put("type", "FORGET");
            params.put("captchaVerifyParam", param);
            params.put("source", "android");
            // Strips the debug suffix, so a version such as 1.2.0-debug is sent as 1.2.0.
            params.put("version", Utils.getVersion().replace("-debug",""));

            HttpCall call = HttpCall.getInstance(this);
            if (call != null) {
                call.getVerifyCode(params, new Observer<VerifyCodeRspBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VerifyCodeRspBean it) {
                        // The page is told both flags on every reply; the countdown starts only
                        // when both are true, and otherwise the overlay stays open for the page to
                        // react.
                        notifyH5(it.isCaptchaVerify(),it.isBizResult());
                        if(it.isCaptchaVerify() && it.isBizResult()) {
                            mSecurityCodeTimer.setVisibility(View.VISIBLE);
                            mSendSecurityCode.setVisibility(View.GONE);

                            if (mSecurityCountTimer == null) {
                                mSecurityCountTimer = new SecurityCountTimer(60000, 1000);
                            }
                            // CountDownTimer.start restarts from the full 60 seconds even when the
                            // same instance is reused.
                            mSecurityCountTimer.startTimer();
                            Utils.showToast(R.string.security_code_sended);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is reported to the page as two false flags, and the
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
     * Builds {"captchaResult":..,"bizResult":..} and calls the stored callback with it on the UI
     * thread; with callbackName cb and both flags true, it runs
     * cb('{\"captchaResult\":true,\"bizResult\":true}'), so the page receives the JSON as one
     * string.
     */
    private void notifyH5(boolean captchaResult, boolean bizResult){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("captchaResult",captchaResult);
            jsonObject.put("bizResult",bizResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String result = jsonObject.toString();
        if(null != webView){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:" + callbackName + "('" + escapeJavaScriptString(result) + "')" , null);
                }
            });
        }
    }
    /**
     * Checks user name, password and code in that order, and the first empty one shows its own
     * toast; unlike sending a code, the phone format is not checked and the password is not
     * trimmed.
     */
    private void doModify() {

        String name = mUserName.getText().toString().replace(" ", "");

        if (TextUtils.isEmpty(name)) {
            Utils.showToast(R.string.error_3001);
            return;
        }

        String password = mUserPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Utils.showToast(R.string.error_3002);
            return;
        }

        String securityCode = mSecurityCode.getText().toString();
        if (TextUtils.isEmpty(securityCode)) {
            Utils.showToast(R.string.error_3003);
            return;
        }

        if (Utils.isNetworkAvailable(true)) {
            startProgressDialog();

            RequestParams requestParams = new RequestParams();
            requestParams.put("userName", name);
            requestParams.put("password", password);
            requestParams.put("code", securityCode);
            // Request code 2 routes the server reply to the matching case in callback.
            HttpRequestManager.sendRequestTask("app/password/reset", requestParams, 2, this);
        }
    }

    @Override
    public void callback(final ResponseData responseData, final int requestCode) {
        if (isFinishing()) {
            return;
        }

        super.callback(responseData, requestCode);

        switch (requestCode) {
            // A failure relabels the send button as resend; a success starts the same countdown as
            // a successful verified request.
            case 1:
                if (responseData.isErrorCaught()) {
                    Utils.showToast(responseData.getErrorMessage());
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
                // An error keeps the screen open for another try; success closes it.
                if (responseData.isErrorCaught()) {
                    Utils.showToast(responseData.getErrorMessage());
                } else {
                    Utils.showToast(R.string.reset_password_success);
                    finish();
                }
                break;
        }
    }

    /**
     * Changing the input type moves the cursor, so it is put back at the end of the text; the icon
     * always follows the new state.
     */
    private void setPasswordHidden(boolean hidden) {
        isPasswordHidden = hidden;

        if (isPasswordHidden) {
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }

        Editable editable = mUserPassword.getText();
        Selection.setSelection(editable, editable.length());

        mPasswordHidden.setImageResource(isPasswordHidden ? R.drawable.icon_password_hidden_dark : R.drawable.icon_password_show_dark);
    }


    /**
     * Drives the resend countdown; isFinish is false from startTimer until cancelTimer or
     * onFinish.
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
            // Integer division shows whole seconds, so 42500 ms remaining displays 42.
            mSecurityCodeTimer.setText((millisUntilFinished / 1000) + "");
        }

        @Override
        public void onFinish() {
            // Restores the send button with resend text once the 60 seconds run out.
            isFinish = true;
            mSecurityCodeTimer.setVisibility(View.GONE);
            mSendSecurityCode.setVisibility(View.VISIBLE);
            mSendSecurityCode.setText(Utils.getString(R.string.resend_security_code));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops later onTick and onFinish calls from touching this activity's views
        // after it is destroyed.
        if (mSecurityCountTimer != null) {
            mSecurityCountTimer.cancelTimer();
            mSecurityCountTimer = null;
        }

    }

    /**
     * Escapes quotes and line breaks so the text stays inside the single-quoted literal built in
     * notifyH5; for example, it's becomes it\'s.
     */
    private String escapeJavaScriptString(String data) {
        return data.replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\"", "\\\"");
    }
}
