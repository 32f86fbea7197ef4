/*
 * Hosts an enterprise-authentication form fragment under a custom toolbar and runs a WeChat
 * authorization flow whose user info arrives as an EventBus event. sendAuth stores "register" as
 * the auth type and sends a request through the IWXAPI registered in onCreate. onMessageEvent
 * handles the returned user info only while that stored type is "register". Server replies come
 * back through callback, keyed by tag. An authorize reply goes to bindAuthorizeData or
 * bindMobileAuthorizeData depending on the isWxLogin extra, and a bind reply saves the stored
 * temporary token and opens the main screen. The action extra, ADD when absent, decides whether
 * back steps the fragment back, finishes, or returns to mobile login.
 */
package com.talrania.app.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.WxUserInfo;
import com.talrania.app.dialog.CustomProgressDialog;
import com.talrania.app.fragment.AuthEnterpriseFragment;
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

public class AuthEnterpriseActivity extends AppCompatActivity implements IRequestCallback{

    /**
     * Tag for the authorize reply. It must differ from HTTP_TAG_WXIN_BIND because callback
     * switches on the tag.
     */
    private static final int HTTP_WXIN_AUTHORIZE = 2;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    private Toolbar toolbar;
    private View positionView;
    private View maskView;
    private TextView titleTv;

    /**
     * Intent extra key under which a token is forwarded when this screen relaunches itself in
     * bindUserStatus.
     */
    public static final String TOKEN = "AuthToken";

    /**
     * Read from the ISWXLOGIN extra. It decides which handler in callback processes a successful
     * authorize reply.
     */
    private boolean isWxLogin;
    private ObjectAnimator maskAnimator;
    /**
     * Any action other than ADD changes the title. Only EDIT makes back finish instead of going to
     * the login screen.
     */
    private Action action;
    private AuthEnterpriseFragment authEnterpriseFragment;
    public static final String PULL_DATA = "pullData";
    public static final String ISWXLOGIN = "isWxLogin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_enterprise);
        initToolbar();
        maskView = findViewById(R.id.mask_view);
        isWxLogin = getIntent().getBooleanExtra(ISWXLOGIN, false);
        // getSerializableExtra returns null when the caller passes no action, hence the ADD
        // fallback below.
        action = (Action) getIntent().getSerializableExtra("action");
        if(action == null){
            action = Action.ADD;
        }
        if(action != Action.ADD){
            titleTv.setText("修改会员资料");
        }
        // The fragment reference is kept so back handling can ask it to step back through its own
        // stages.
        authEnterpriseFragment = new AuthEnterpriseFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.auth_content, authEnterpriseFragment)
                .commit();

        // Registered so onMessageEvent receives WxUserInfo posts. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        regToWx();
    }

    private void initToolbar() {
        // Makes the status bar transparent on Lollipop and later, or translucent on KitKat, so the
        // layout draws beneath it.
        adjustStatusBar();
        positionView = findViewById(R.id.position_view2);
        Utils.setDarkMode(this, true, positionView);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleTv = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, the toolbar arrow never asks the fragment to step back in
                // EDIT mode and finishes directly. When backStep returns true, the fragment has
                // taken the step and both titles are cleared.
                if(action != Action.EDIT && authEnterpriseFragment != null &&
                        authEnterpriseFragment.backStep()){
                    toolbar.setTitle("");
                    titleTv.setText("");
                }
                else if(action == Action.EDIT){
                    finish();
                }
                else{
                    gotoLoginActivity();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When backStep returns true, the fragment moved back one stage and the activity stays.
        // Otherwise EDIT finishes, and every other action leads to mobile login.
        if(authEnterpriseFragment != null && authEnterpriseFragment.backStep()){
            toolbar.setTitle("");
            titleTv.setText("");
        }
        else if(action == Action.EDIT){
            finish();
        }
        else{
            gotoLoginActivity();
        }
    }

    private void adjustStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * The "register" type is saved before sending so that onMessageEvent acts on the reply. The
     * state carries the current time in milliseconds, so each request gets a different value.
     */
    public void sendAuth() {
        PreferenceUtils.saveString("authType", "register");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx" + System.currentTimeMillis();
        api.sendReq(req);
    }

    /**
     * Delivered on the main thread, so UI work such as showing the progress dialog can run
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxUserInfo user) {
        String type = PreferenceUtils.getString("authType", "");
        if("register".equals(type)){
            requestAuthorize(user);
        }
    }

    /**
     * Shows the progress dialog, then copies the avatar URL, nickname and openid from the user
     * info into request parameters.
     */
    private void requestAuthorize(WxUserInfo user){
        startProgressDialog();
        String headimgurl = user.getHeadimgurl();
        String nickname = user.getNickname();
        String openid = user.getOpenid();

        RequestParams params = new RequestParams();
        params.put("headimgurl", headimgurl);
        params.put("nickname", nickname);
        params.put("openid", openid);
    }

    @Override
    public void callback(ResponseData responseData, int tag) {
        // A reply that arrives once the activity is finishing is dropped, so no dialog or
        // navigation runs on a closing screen.
        if(this == null || isFinishing())
            return;
        stopProgressDialog();
        switch (tag){
            case HTTP_WXIN_AUTHORIZE:
                if(responseData.isErrorCaught()){
                    Utils.showToast(responseData.getErrorMessage());
                }
                else{
                    // When isWxLogin is true, the reply decides between registration and login.
                    // When it is false, the reply's session is bound to the stored temporary
                    // token.
                    if(isWxLogin) {
                        bindAuthorizeData(responseData.getJsonResult());
                    }
                    else{
                        bindMobileAuthorizeData(responseData.getJsonResult());
                    }
                }
                break;
            // The bind reply finishes the screen either way. On success, the stored temporary
            // token becomes the saved login token.
            case HTTP_TAG_WXIN_BIND:
                if(responseData.isErrorCaught()){
                    Utils.showToast(responseData.getErrorMessage());
                    finish();
                }
                else{
                    String tempToken = PreferenceUtils.getString("tempToken", "");
                    MzdkApplicationLike.getInstance().saveToken(tempToken);
                    gotoMainActivity();
                    finish();
                }
                break;
        }
    }

    private void bindMobileAuthorizeData(BaseJSONObject resultObj){
        String tempToken = PreferenceUtils.getString("tempToken", "");
        // Expects the reply to contain a "model" object. optString yields an empty string when
        // sessionId is absent.
        String sessionId = resultObj.optJSONObject("model").optString("sessionId");
        RequestParams params = new RequestParams();
        params.put("token", tempToken);
        params.put("sessionId", sessionId);
        HttpRequestManager.sendRequestTask("app/wx/bind", params, HTTP_TAG_WXIN_BIND, this);
    }

    private void bindAuthorizeData(BaseJSONObject resultObj){
        JSONObject resultModel = resultObj.optJSONObject("model");
        String sessionId = resultModel.optString("sessionId");
        // A non-empty sessionId sends the user to RegisteredActivity with that session. Otherwise
        // the model is expected to carry a login token.
        if(!TextUtils.isEmpty(sessionId)){
            Intent intent = new Intent(this, RegisteredActivity.class);
            intent.putExtra("sessionId", sessionId);
            startActivity(intent);
            finish();
        }
        else{

            String token = resultModel.optString("token");
            if(TextUtils.isEmpty(token)){
                stopProgressDialog();
                Utils.showToast(R.string.login_fail);
            }
            else{
                // Both values are saved before the status routing below, so they are stored
                // whichever status follows.
                Boolean weishang = resultModel.optBoolean("weishang");
                MzdkApplicationLike.getInstance().saveWeiShang(weishang);
                String loginType = resultModel.optString("loginType");
                MzdkApplicationLike.getInstance().saveLoginType(loginType);
                String status = resultModel.optString("status");
                bindUserStatus(status, token);
            }
        }

    }

    private void bindUserStatus(String status, String token) {
        // REGISTERED_NO_COMMOIT relaunches this screen in ADD mode with the token. PASS saves the
        // token and opens the main screen. DISABLED shows a message and finishes. Any other value,
        // including an empty status, opens VerifyAccountActivity.
        if("REGISTERED_NO_COMMOIT".equals(status)){
            stopProgressDialog();
            Intent intent = new Intent(AuthEnterpriseActivity.this, AuthEnterpriseActivity.class);
            intent.putExtra(TOKEN, token);
            intent.putExtra("action", Action.ADD);
            startActivity(intent);
            finish();
        }
        else if("PASS".equals(status)){
            MzdkApplicationLike.getInstance().saveToken(token);
            PreferenceUtils.setIsSeller(false);

            // An optional "pushKey" extra is opened in a web view, in addition to the main screen
            // started below.
            String pushUrl = getIntent().getStringExtra("pushKey");
            if(!TextUtils.isEmpty(pushUrl)){
                Intent intent = new Intent(AuthEnterpriseActivity.this, WebViewActivity.class);
                intent.putExtra("url", pushUrl);
                startActivity(intent);
            }

            MobclickAgent.onProfileSignIn(MzdkApplicationLike.getInstance().getUserName());
            PreferenceUtils.saveBoolean("tabHome", true);
            Utils.showToast(R.string.login_success);
            gotoMainActivity();
        }
        else if("DISABLED".equals(status)){
            Utils.showToast("您的账号已被禁用");
            finish();
        }
        else{
            stopProgressDialog();
            Intent intent = new Intent(AuthEnterpriseActivity.this, VerifyAccountActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void gotoMainActivity(){
        Intent intent = new Intent(AuthEnterpriseActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void gotoLoginActivity(){
        Intent intent = new Intent(AuthEnterpriseActivity.this, MobileLoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Fades the mask over 200 ms, first cancelling a running fade so two animators never drive
     * alpha at once. Example: display=true gives a=1 and b=0, so alpha goes from 0 to 1 and the
     * clickable mask takes touches meant for the views below it.
     */
    public void setMaskDisplay(boolean display){
        if(maskAnimator != null && maskAnimator.isRunning()){
            maskAnimator.cancel();
        }
        maskView.setClickable(display);
        float a = display ? 1 : 0;
        float b = 1 - a;
        maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", b, a);
        maskAnimator.setDuration(200);
        maskAnimator.start();
    }

    public void setTitleText(String text){
        titleTv.setText(text);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the first back key press through onBackPressed, so the fragment may step back
        // first. Returning true stops default back handling. Repeated presses fall through to
        // super.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created on first use and then reused. Touching outside does not cancel it.
     */
    protected CustomProgressDialog mProgressDialog;
    public void startProgressDialog() {
        // No dialog is shown once the activity is finishing.
        if(isFinishing())
            return;
        if(mProgressDialog == null){
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if(!mProgressDialog.isShowing()){
            mProgressDialog.show();
        }
    }

    public void stopProgressDialog(){
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Must stay distinct from HTTP_WXIN_AUTHORIZE for the tag switch in callback.
     */
    private static final int HTTP_TAG_WXIN_BIND = 4;
}
