/*
 * Runs the login entry screen, which offers registration, phone login, WeChat login and a way to
 * go straight to the home screen. Registration and phone login open only after the agreement
 * toggle is on. WeChat login sends an SDK authorization request and stores the wxlogin marker. The
 * WxUserInfo event that follows arrives through EventBus, and its profile is posted to the server
 * only when that marker is set. The server reply picks the next screen: registration when it
 * carries a session id, otherwise routing by account status. EventBus registration in onCreate is
 * paired with unregistration in onDestroy, and a LOGIN_SUCCESS event closes this screen.
 */
package com.talrania.app.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.SimpleWebViewActivity;
import com.talrania.app.activity.UserUnpassActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.WxUserInfo;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.home.MainActivity;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.dialog.CustomProgressDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, IRequestCallback {

    /**
     * The same id is passed to createWXAPI and registerApp.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Request code that callback uses to recognize the authorization reply.
     */
    private static final int HTTP_WXIN_AUTHORIZE = 0;

    private IWXAPI api;

    private ImageView imgAgree;
    /**
     * Starts false each time the screen is created; it gates only registration and phone login,
     * not WeChat login or going home.
     */
    private boolean agreed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        adjustStatusBar();

        TextView tvAgreement = findViewById(R.id.agreement);
        TextView tvRegister = findViewById(R.id.registere);
        imgAgree = findViewById(R.id.img_agree);

        TextView tvAgreement1 = findViewById(R.id.agreement1);
        TextView tvPrivacy = findViewById(R.id.privacy);

        // Html.fromHtml colours the trailing phrase of the prompt in the given blue.
        tvRegister.setText(Html.fromHtml("还没有账号？<font color='#2395FE'>立刻注册</font>"));
        tvRegister.setOnClickListener(this);

        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.wechat_login).setOnClickListener(this);
        findViewById(R.id.wechat_login_img).setOnClickListener(this);
        findViewById(R.id.to_home).setOnClickListener(this);

        tvAgreement1.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        imgAgree.setOnClickListener(this);


        // Needed for both @Subscribe handlers to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        ExitApplication.addActivity(this);

        // Creates api before any click can reach it; onClick and onDestroy both use it.
        regToWx();
    }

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


        private void regToWx() {
            // The third argument asks the SDK to check the app signature.
            api = WXAPIFactory.createWXAPI(this, APP_ID, true);
            api.registerApp(APP_ID);
        }

        private void sendAuth() {
            // Stores the marker that onMessageEvent checks before acting on a WxUserInfo event.
            PreferenceUtils.saveString("authType","wxlogin");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Gives each request a distinct state: wx followed by the current time in
            // milliseconds.
            req.state = "wx" + System.currentTimeMillis();
            api.sendReq(req);
        }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxUserInfo userInfo) {

        // The empty default means no stored marker never matches.
        if("wxlogin".equals(PreferenceUtils.getString("authType",""))){
            requestAuthorize(userInfo);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent mMessageEvent) {
        // Another screen posting LOGIN_SUCCESS closes this one.
        if (mMessageEvent.getMsg().equals("LOGIN_SUCCESS")){
            finish();
        }
    }

    /**
     * Created lazily by startProgressDialog and reused afterwards.
     */
    protected CustomProgressDialog mProgressDialog;

    /**
     * 微信登录授权
     */
    private void requestAuthorize(WxUserInfo info) {
        // Shown before the request and dismissed when callback runs.
        startProgressDialog();

        String headimgurl = info.getHeadimgurl();
        String nickname = info.getNickname();
        String openid = info.getOpenid();

        RequestParams requestParams = new RequestParams();
        requestParams.put("headimgurl", headimgurl);
        requestParams.put("nickname", nickname);
        requestParams.put("openid", openid);
        HttpRequestManager.sendRequestTask("app/wx/authorization", requestParams, HTTP_WXIN_AUTHORIZE, this);
    }

    @Override
    public void callback(final ResponseData responseData, final int requestCode) {
        if (isFinishing()) {
            return;
        }

        stopProgressDialog();

        switch (requestCode) {
            case HTTP_WXIN_AUTHORIZE:// 微信登录授权
                if (responseData.isErrorCaught()) {
                    Utils.showToast(responseData.getErrorMessage());
                } else {
                    BaseJSONObject jsonObject = responseData.getJsonResult();

                    bindAuthorizeData(jsonObject);
                }
                break;
        }
    }

    /**
     * A non-empty sessionId sends the user to registration with it while this screen stays open.
     * Otherwise a token is required; the account flags are saved and routing goes by status.
     */
    private void bindAuthorizeData(BaseJSONObject baseJSONObject) {

        JSONObject json = baseJSONObject.optJSONObject("model");
        String sessionId = json.optString("sessionId");
        if (!TextUtils.isEmpty(sessionId)) {
            Intent intent = new Intent(this, RegisteredActivity.class);
            intent.putExtra("sessionId", sessionId);
            startActivity(intent);
        } else {
            String token = json.optString("token");
            if (TextUtils.isEmpty(token)) {
                Utils.showToast(R.string.login_fail);
                return;
            }

            // optBoolean yields false when a key is missing, so absent flags are saved as false.
            Boolean weishang = json.optBoolean("weishang");
            MzdkApplication.getInstance().saveWeiShang(weishang);
            String loginType = json.optString("loginType");
            MzdkApplication.getInstance().saveLoginType(loginType);
            boolean bindWx = json.optBoolean("bindWx");
            MzdkApplication.getInstance().saveBindWx(bindWx);

            String status = json.optString("status");
            MzdkApplication.getInstance().saveStatus(status);
            bindUserStatus(status, token);
        }
    }

    /**
     * REGISTERED_NO_COMMOIT opens UserUnpassActivity; PASS saves the token and enters the app;
     * DISABLED shows a toast and closes; any other value, including empty, opens
     * AccountVerifyActivity. Only PASS saves the token.
     */
    private void bindUserStatus(String status, final String token) {
        if ("REGISTERED_NO_COMMOIT".equals(status)) {
            startActivity(new Intent(this, UserUnpassActivity.class));
            finish();
        } else if ("PASS".equals(status)) {
            MzdkApplication.getInstance().saveToken(token);
            PreferenceUtils.setIsSeller(false);
            // A pushKey extra on the launching intent is opened in a WebViewActivity before the
            // main screen is reached.
            String url = getIntent().getStringExtra("pushKey");
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            PreferenceUtils.saveBoolean("tabHome", true);
            Utils.showToast(R.string.login_success);
            gotoMainActivity();
        } else if("DISABLED".equals(status)){
            Utils.showToast("您的账号已被禁用");
            finish();
        }else {
            startActivity(new Intent(this, AccountVerifyActivity.class));
            finish();
        }
    }

    private void gotoMainActivity() {
        // The refresh event is posted before leaving. If MainActivity is already running, this
        // screen only finishes and returns to it; otherwise MainActivity starts with register_come
        // set to true.
        EventBus.getDefault().post(new MessageEvent("refresh_im_open_statue"));
        if (MzdkApplication.isMainActivityRunning(this, "MainActivity")) {
            finish();
        } else {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("register_come", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_agree:
                // The selected state drives the toggle's image.
                agreed = !agreed;
                imgAgree.setSelected(agreed);
                break;
            case R.id.to_home:
                gotoMainActivity();
                break;
            case R.id.registere:
                if (!agreed) {
                    Utils.showToast(R.string.agreement_privacy_hilt);

                } else {
                    startActivity(new Intent(this, RegisteredActivity.class));
                }
                break;
            case R.id.login:
                if (!agreed) {
                    Utils.showToast(R.string.agreement_privacy_hilt);

                } else {
                    startActivity(new Intent(this, MobileLoginActivity.class));
                }
                break;
            case R.id.agreement1:
                startAgreement();
                break;
            case R.id.privacy:
                startPrivacy();
                break;
            case R.id.wechat_login:
            case R.id.wechat_login_img: {

                // Without WeChat installed, no authorization request is sent.
                if (!api.isWXAppInstalled()) {
                    Utils.showToast("您还未安装微信客户端");
                    return;
                }
                sendAuth();

            }
            break;
            default:
                break;
        }
    }

    private void startAgreement() {
        // Both documents open in SimpleWebViewActivity with load_type 3 and a title from
        // resources.
        String agreement = Utils.getRealUrl("app/cms/view?mark=agreement");
        Intent intent = new Intent(LoginActivity.this, SimpleWebViewActivity.class);
        intent.putExtra("name", getString(R.string.user_agreement3));
        intent.putExtra("load_type", 3);
        intent.putExtra("url", agreement);
        startActivity(intent);
    }

    private void startPrivacy() {
        String agreement = Utils.getRealUrl("https://pre-api.example/app/cms/view?mark=app-userlaw");
        Intent intent = new Intent(LoginActivity.this, SimpleWebViewActivity.class);
        intent.putExtra("name", getString(R.string.user_privacy3));
        intent.putExtra("load_type", 3);
        intent.putExtra("url", agreement);
        startActivity(intent);
    }
    /**
     * 开始显示登录动画
     */
    public void startProgressDialog() {
        if (isFinishing()) {
            return;
        }

        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }

        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 停止显示登录动画
     */
    public void stopProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the WeChat API and leaves EventBus so no event reaches a destroyed screen.
        api.detach();
        EventBus.getDefault().unregister(this);
    }
}
