/*
 * Login entry screen offering phone login, registration, the service agreement and WeChat login.
 * For WeChat, regToWx registers the app when the screen is created. A click checks that WeChat is
 * installed, then sendAuth marks the flow with authType "wxlogin" and sends the auth request. The
 * user's profile later arrives as a WxUserInfo event on the main thread. requestAuthorize posts it
 * to the server, and callback hands the result to bindAuthorizeData. That method routes to
 * registration, enterprise authentication, the main screen or account verification. onDestroy
 * undoes the EventBus registration and WeChat API setup from onCreate.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.WxUserInfo;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.dialog.CustomProgressDialog;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, IRequestCallback {



    /**
     * Created on first use and reused afterwards. Both the WeChat request and its callback rely on
     * this single instance.
     */
    protected CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        adjustStatusBar();
        TextView mAgreeument = (TextView) findViewById(R.id.agreement);
        TextView mRegistered = (TextView) findViewById(R.id.registere);
        // Html.fromHtml renders the font and u tags, so only part of each text is coloured or
        // underlined. The whole TextView still receives the click.
        mRegistered.setText(Html.fromHtml(
                "还没有账号？<font color='#EF2635'>立刻注册</font>"));
        mAgreeument.setText(Html.fromHtml(
                "我已阅读且同意《<u>DEMO服务协议</u>》"));
        mAgreeument.setOnClickListener(this);
        mRegistered.setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.wechat_login).setOnClickListener(this);
        findViewById(R.id.wechat_login_img).setOnClickListener(this);
        // Without this registration onMessageEvent never receives the WeChat user info. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        ExitApplication.addActivity(this);
        regToWx();
    }

    private void adjustStatusBar(){
        // On API 21 and up, the status bar is made transparent and the layout draws beneath it.
        // API 19 and 20 get a translucent status bar instead. Older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    private IWXAPI api;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    private void sendAuth() {
        // onMessageEvent acts only while this key holds "wxlogin", so it has to be written before
        // the request is sent.
        PreferenceUtils.saveString("authType", "wxlogin");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Appending the current time in milliseconds gives each request a different state value.
        req.state = "wx" + System.currentTimeMillis();
        api.sendReq(req);
    }

    /**
     * MAIN thread mode lets requestAuthorize show the progress dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxUserInfo wxUserInfo) {
        String authType = PreferenceUtils.getString("authType", "");
        if ("wxlogin".equals(authType)) {
            requestAuthorize(wxUserInfo);
        }
    }

    /**
     * Request code passed to HttpRequestManager and matched in callback's switch.
     */
    private static final int HTTP_WXIN_AUTHORIZE = 0;

    private void requestAuthorize(WxUserInfo wxUserInfo) {
        // The dialog is dismissed in callback whatever the outcome.
        startProgressDialog();
        String headImgUrl = wxUserInfo.getHeadimgurl();
        String nickName = wxUserInfo.getNickname();
        String openId = wxUserInfo.getOpenid();
        RequestParams params = new RequestParams();
        params.put("headimgurl", headImgUrl);
        params.put("nickname", nickName);
        params.put("openid", openId);
        HttpRequestManager.sendRequestTask("app/wx/authorization", params, HTTP_WXIN_AUTHORIZE, this);
    }

    @Override
    public void callback(ResponseData data, int what) {
        if (this == null || this.isFinishing()) {
            return;
        }
        // The dialog is dismissed for every response before dispatching, including request codes
        // the switch ignores.
        stopProgressDialog();
        switch (what) {
            case HTTP_WXIN_AUTHORIZE:
                if(data.isErrorCaught()){
                    Utils.showToast(data.getErrorMessage());
                }else {
                    bindAuthorizeData(data.getJsonResult());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks are made in order. A non-empty sessionId opens RegisteredActivity and keeps this
     * screen open. Otherwise an empty token means login failed. Otherwise three account flags are
     * saved and bindUserStatus routes by status.
     */
    private void bindAuthorizeData(BaseJSONObject jsonObject) {
        JSONObject model = jsonObject.optJSONObject("model");
        String sessionId = model.optString("sessionId");
        if(!TextUtils.isEmpty(sessionId)){
            Intent intent = new Intent(this, RegisteredActivity.class);
            intent.putExtra("sessionId",sessionId);
            startActivity(intent);
        }else {
            String token = model.optString("token");
            if(TextUtils.isEmpty(token)){
                Utils.showToast(R.string.login_fail);
            }else {
                // optBoolean returns false when the key is missing, so absent flags are saved as
                // false.
                Boolean weishang = model.optBoolean("weishang");
                MzdkApplicationLike.getInstance().saveWeiShang(weishang);
                String loginType = model.optString("loginType");
                MzdkApplicationLike.getInstance().saveLoginType(loginType);
                boolean bindWx = model.optBoolean("bindWx");
                MzdkApplicationLike.getInstance().saveBindWx(bindWx);
                String status = model.optString("status");
                bindUserStatus(status,token);
            }
        }

    }

    /**
     * "REGISTERED_NO_COMMOIT" passes the token only as an extra to AuthEnterpriseActivity. Only
     * "PASS" saves the token to the application. Any other status, including an empty one, goes to
     * VerifyAccountActivity.
     */
    private void bindUserStatus(String status ,String token){
        if("REGISTERED_NO_COMMOIT".equals(status)){
            Intent intent = new Intent(this, AuthEnterpriseActivity.class);
            intent.putExtra("isWxLogin", true);
            intent.putExtra("AuthToken", token);
            intent.putExtra("action", Action.ADD);
            startActivity(intent);
            finish();
        }else if("PASS".equals(status)){
            MzdkApplicationLike.getInstance().saveToken(token);
            PreferenceUtils.setIsSeller(false);
            // The web page opens only when the intent that started this screen carried a non-empty
            // "pushKey".
            String pushUrl = getIntent().getStringExtra("pushKey");
            if (!TextUtils.isEmpty(pushUrl)) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", pushUrl);
                startActivity(intent);
            }
            // Reports the sign-in to analytics after saveToken, using the user name held by the
            // application.
            MobclickAgent.onProfileSignIn(MzdkApplicationLike.getInstance().getUserName());
            PreferenceUtils.saveBoolean("tabHome", true);
            Utils.showToast(R.string.login_success);
            gotoMainActivity();
        }else if ("DISABLED".equals(status)){
            Utils.showToast("您的账号已被禁用");
            finish();
        }else {
            //to verifyActivity
            Intent intent = new Intent(this, VerifyAccountActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Both WeChat views share one case, so either starts the same auth flow.
        switch (v.getId()) {
            case R.id.login:
                startActivity(new Intent(this, MobileLoginActivity.class));
                break;

            case R.id.registere:
                MobclickAgent.onEvent(this, "登录_去注册按钮");
                startActivity(new Intent(this, RegisteredActivity.class));
                break;
            case R.id.wechat_login_img:
            case R.id.wechat_login:
                // Without the WeChat app installed, a toast is shown and no request is sent.
                // authType is therefore not written.
                if (!api.isWXAppInstalled()) {
                    Utils.showToast("您还未安装微信客户端");
                } else {
                    sendAuth();
                }
                break;
            case R.id.agreement:
                MobclickAgent.onEvent(this, "注册_平台协议点击");
                startAgreement();
                break;
        }
    }


    private void startAgreement(){
        //平台协议
        String url = Utils.getRealUrl("app/cms/view?mark=agreement");
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("name", getString(R.string.settings_about));
        intent.putExtra("load_type", 3);
        intent.putExtra("url",url);
        startActivity(intent);
    }

    public void startProgressDialog() {
        // No dialog is shown on a finishing activity, since its window may already be going away.
        if(!isFinishing()) {
            if (mProgressDialog == null) {
                mProgressDialog = new CustomProgressDialog(this);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            // The isShowing check stops a second show call when a request starts while the dialog
            // is already up.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WeChat API and removes the EventBus subscriber, pairing with regToWx and
        // register in onCreate.
        api.detach();
        EventBus.getDefault().unregister(this);
    }


}
