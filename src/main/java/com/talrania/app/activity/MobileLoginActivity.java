/*
 * Signs a user in with a phone number and password, chooses the next screen from the account
 * status, and makes some accounts link a WX account before reaching the main screen. doLogin
 * checks the input and posts the login request with tag 0. callback dispatches on the tag:
 * bindLoginData stores the login type, user name and flags, then bindUserStatus picks the next
 * screen. When a link is needed, the dialog's confirm calls sendAuth, which saves "mobilelogin" as
 * authType. The user info then arrives through EventBus in onMessageEvent and goes to the
 * authorization endpoint; bindAuthorizeData posts the returned sessionId to the bind endpoint, and
 * success there opens MainActivity.
 */
package com.talrania.app.activity;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.WxUserInfo;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.dialog.BindDialog;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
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

public class MobileLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag of the bind request sent after authorization; callback opens MainActivity when it
     * succeeds.
     */
    private static final int HTTP_TAG_WXIN_BIND = 4;
    public static final int HTTP_WXIN_AUTHORIZE = 3;
    //按钮区域
    private EditText mUserName;
    private EditText mUserPassword;
    private ImageView mPasswordHidden;
    /**
     * Holds the current masking state so the eye icon can flip it; setPasswordHidden keeps it in
     * step with the input type.
     */
    private boolean isPasswordHidden;

    //布局
    private ObjectAnimator maskAnimator;
    private View maskView;
    private View positionView;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Created by regToWx during onCreate, and sendAuth depends on it.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_login);
        adjustStatusBar();
        hiddenActionbar();

        positionView = findViewById(R.id.position_view2);
        maskView = findViewById(R.id.mask_view);
        Utils.setDarkMode(MobileLoginActivity.this, true, positionView);
        mUserName = (EditText) findViewById(R.id.user_name);
        mUserPassword = (EditText) findViewById(R.id.user_password);
        mPasswordHidden = (ImageView) findViewById(R.id.user_password_hidden);
        mPasswordHidden.setOnClickListener(this);
        findViewById(R.id.forget_password).setOnClickListener(this);
        findViewById(R.id.action_login).setOnClickListener(this);
        findViewById(R.id.icon_back).setOnClickListener(this);
        mUserPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Login starts only on the Done action and only when both fields hold text.
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String userName = mUserName.getText().toString();
                    String password = mUserPassword.getText().toString();
                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                        Utils.hindKeyBoard(MobileLoginActivity.this);
                        doLogin();
                    }
                }
                return false;
            }
        });
        // Prefills the last saved user name and moves focus to the password field so the user can
        // type it next.
        String userName = MzdkApplicationLike.getInstance().getUserName();
        if (!TextUtils.isEmpty(userName)) {
            mUserName.setText(userName);
            mUserPassword.requestFocus();
        }
        ExitApplication.addActivity(this);

        // Starting masked also sets the first icon and isPasswordHidden.
        setPasswordHidden(true);

        // Registration lets onMessageEvent receive WxUserInfo; onDestroy undoes it.
        EventBus.getDefault().register(this);
        regToWx();
    }

    /**
     * On Lollipop and later the status bar is made transparent and content is laid out behind it;
     * KitKat uses the translucent-status flag instead; older versions keep the default bar.
     */
    private void adjustStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public void sendAuth() {
        //保存认证类型
        PreferenceUtils.saveString("authType", "mobilelogin");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is "wx" followed by the current time in milliseconds, so the state differs
        // from one request to the next.
        req.state = "wx" + System.currentTimeMillis();
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxUserInfo user) {
        // authType is shared through preferences, so the event is acted on only when the saved
        // value is "mobilelogin"; any other value, including the empty default, is ignored.
        String type = PreferenceUtils.getString("authType", "");
        if ("mobilelogin".equals(type)) {
            requestAuthorize(user);
        }
    }

    private void requestAuthorize(WxUserInfo userInfo) {
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("headimgurl", userInfo.getHeadimgurl());
        params.put("nickname", userInfo.getNickname());
        params.put("openid", userInfo.getOpenid());

        // HTTP_WXIN_AUTHORIZE makes callback pass the result to bindAuthorizeData.
        HttpRequestManager.sendRequestTask("app/wx/authorization", params, HTTP_WXIN_AUTHORIZE, MobileLoginActivity.this);
    }

    //登录
    private void doLogin() {
        String userName = mUserName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            Utils.showToast(R.string.error_3001);
            return;
        }
        String userPassword = mUserPassword.getText().toString();
        if (TextUtils.isEmpty(userPassword)) {
            Utils.showToast(R.string.error_3002);
            return;
        }
        // The network is checked before the progress dialog opens, so being offline only shows a
        // toast.
        if (!Utils.isNetworkAvailable(true)) {
            String msg = "网络不可用，请稍后再试";
            Utils.showToast(msg);
            return;
        }
        startProgressDialog();
        MobclickAgent.onEvent(this, "登录_手机登录按钮");
        RequestParams params = new RequestParams();
        params.put("userName", userName);
        params.put("password", userPassword);
        //发送手机信息
        params.put("imei", MzdkApplicationLike.getInstance().getUmengDeviceId());
        params.put("apptype", "ANDROID");
        // Tag 0 marks the login response for callback.
        HttpRequestManager.sendRequestTask("app/login/submitV2", params, 0, MobileLoginActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.user_password_hidden:
                setPasswordHidden(!isPasswordHidden);
                break;
            case R.id.forget_password:
                MobclickAgent.onEvent(MobileLoginActivity.this, "登录_忘记密码按钮");
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.action_login:
                Utils.hindKeyBoard(this);
                doLogin();
                break;
        }
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // The progress dialog is closed before dispatch on every tag; tags other than 0, 3 and 4
        // do nothing more.
        if (this == null || isFinishing()) {
            return;
        } else {
            stopProgressDialog();
        }
        switch (tag) {
            case 0:
                // On error the server's message is shown and the user stays on this screen to try
                // again.
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    return;
                } else {
                    bindLoginData(data.getJsonResult());
                }
                break;
            case HTTP_WXIN_AUTHORIZE:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    return;
                } else {
                    bindAuthorizeData(data.getJsonResult());
                }
                break;
            case HTTP_TAG_WXIN_BIND:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    return;
                } else {
                    gotoMainActivity();
                }
                break;
        }

    }

    private void bindAuthorizeData(BaseJSONObject jsonResult) {
        String sessionId = jsonResult.optJSONObject("model").optString("sessionId");
        RequestParams params = new RequestParams();
        params.put("sessionId", sessionId);

        HttpRequestManager.sendRequestTask("app/wx/bind", params, HTTP_TAG_WXIN_BIND, MobileLoginActivity.this);
    }

    private void bindLoginData(BaseJSONObject jsonResult) {
        // Values are read with opt methods, so missing keys give an empty string or false. An
        // empty token ends the attempt with the login-fail toast.
        BaseJSONObject model = jsonResult.optBaseJSONObject("model");
        String token = model.optString("token");
        if (TextUtils.isEmpty(token)) {
            stopProgressDialog();
            Utils.showToast(R.string.login_fail);
            return;
        }
        String loginType = model.optString("loginType");
        MzdkApplicationLike.getInstance().saveLoginType(loginType);
        // The raw text of the user-name field is saved, not a trimmed copy.
        MzdkApplicationLike.getInstance().saveUserName(mUserName.getText().toString());

        Boolean weishang = model.optBoolean("weishang");
        MzdkApplicationLike.getInstance().saveWeiShang(weishang);

        boolean bindWx = model.optBoolean("bindWx");
        MzdkApplicationLike.getInstance().saveBindWx(bindWx);

        //auth status
        String status = model.optString("status");
        bindUserStatus(status, token, weishang, bindWx);
    }

    /**
     * Four outcomes. "REGISTERED_NO_COMMOIT" keeps the token only as tempToken and opens
     * AuthEnterpriseActivity with Action.ADD. "PASS" saves it as the session token and continues.
     * "DISABLED" shows a toast and closes. Any other status, including an empty one, keeps
     * tempToken and opens VerifyAccountActivity.
     */
    private void bindUserStatus(String status, String token, boolean weishang, boolean bindWx) {
        //auth status
        if ("REGISTERED_NO_COMMOIT".equals(status)) {
            stopProgressDialog();
            PreferenceUtils.saveString("tempToken", token);
            PreferenceUtils.saveString("tempPhone", mUserName.getText().toString());
            Intent intent = new Intent(this, AuthEnterpriseActivity.class);
            intent.putExtra("AuthToken", token);
            intent.putExtra("action", Action.ADD);
            startActivity(intent);
            finish();
        } else if ("PASS".equals(status)) {
            // Only this branch stores the token through saveToken; the other branches keep it,
            // along with the phone text, as temporary preferences.
            MzdkApplicationLike.getInstance().saveToken(token);
            PreferenceUtils.setIsSeller(false);
            //插入推送消息校验
            String pushUrl = getIntent().getStringExtra("pushKey");
            // When the intent carries a pushKey URL, WebViewActivity is started with it before the
            // main screen is started below.
            if (!TextUtils.isEmpty(pushUrl)) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", pushUrl);
                startActivity(intent);
            }
            //友盟统计
            MobclickAgent.onProfileSignIn(MzdkApplicationLike.getInstance().getUserName());
            PreferenceUtils.saveBoolean("tabHome", true);
            //微商需要绑定微信
            if (weishang) {
                // When weishang is true and bindWx is false, the bind dialog is shown instead of
                // moving on; its confirm button starts the WX auth flow.
                if (!bindWx) {
                    showAuthorizeDialog();
                } else {
                    Utils.showToast(R.string.login_success);
                    gotoMainActivity();
                }
            } else {
                Utils.showToast(R.string.login_success);
                gotoMainActivity();
            }
        } else if ("DISABLED".equals(status)) {
            Utils.showToast("您的账号已被禁用");
            finish();
        } else {
            stopProgressDialog();
            PreferenceUtils.saveString("tempToken", token);
            PreferenceUtils.saveString("tempPhone", mUserName.getText().toString());
            Intent intent = new Intent(this, VerifyAccountActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Touching outside cannot dismiss the dialog. Its own dim is set to zero because
     * setMaskDisplay fades in maskView as the backdrop, and the dismiss listener fades the mask
     * out again.
     */
    public void showAuthorizeDialog() {
        final BindDialog dialog = new BindDialog(this);
        dialog.setMessageContent("请绑定微信后再登录");
        dialog.setDialogIcon(R.drawable.icon_gandan);
        dialog.setConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAuth();
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
                setMaskDisplay(false);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0.0f);
        setMaskDisplay(true);
        dialog.show();
    }

    private void gotoMainActivity() {
        Intent intent;
        intent = new Intent(MobileLoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void setPasswordHidden(boolean hidden) {
        isPasswordHidden = hidden;
        if (hidden) {
            // Masked input needs both the text class and the password variation. The visible mode
            // also pairs the text class with its variation.
            mUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            mUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        Editable editable = mUserPassword.getText();
        // Puts the cursor after the last character once the input type has changed: text of length
        // 6 gets its cursor at 6.
        Selection.setSelection(editable, editable.length());
        mPasswordHidden.setImageResource(hidden ? R.drawable.icon_password_hidden_dark : R.drawable.icon_password_show_dark);
    }

    /**
     * A running fade is cancelled first so that two animators never drive alpha at the same time.
     * The fade starts from the opposite end: showing runs 0 to 1 and hiding runs 1 to 0, over 200
     * ms. The mask is clickable only while shown, so it takes taps behind the dialog.
     */
    public void setMaskDisplay(boolean display) {
        if (maskAnimator != null && maskAnimator.isRunning()) {
            maskAnimator.cancel();
        }
        maskView.setClickable(display);
        float endAlpha = display ? 1.0f : 0.0f;
        float startAlpha = 1.0f - endAlpha;
        maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", startAlpha, endAlpha);
        maskAnimator.setDuration(200);
        maskAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
