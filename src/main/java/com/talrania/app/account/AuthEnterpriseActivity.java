/*
 * Hosts the member-data form fragment and drives a WeChat sign-in and binding flow around it. The
 * toolbar, the back key and a fading mask are exposed to the fragment through public setters, and
 * the fragment's backStep decides whether back moves to an earlier form step or leaves the screen.
 * For WeChat, sendAuth records authType "register" and sends the SDK request; a WxUserInfo later
 * posted on EventBus is acted on only while that preference holds. Server replies arrive in
 * callback by tag: an authorize reply goes either to the direct-login handler or to the bind
 * request, and a successful bind stores the temporary token and opens MainActivity. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.talrania.app.account;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.WxUserInfo;
import com.talrania.app.fragment.AuthEnterpriseFragment;
import com.talrania.app.home.MainActivity;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.DiamondBuyDialog;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.dialog.CustomProgressDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements IRequestCallback so that requests sent with this as listener report back through
 * callback, together with the tag they were sent with.
 */
public class AuthEnterpriseActivity extends AppCompatActivity implements IRequestCallback {

    public static final String TOKEN = "AuthToken";
    public static final String ISWXLOGIN = "isWxLogin";
    /**
     * Tag for the app/wx/bind request; callback matches it to save the temporary token on success.
     */
    private static final int HTTP_TAG_WXIN_BIND = 4;
    public static final String PULL_DATA = "pullData";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Tag for authorize replies; callback passes their result to one of two handlers, chosen by
     * isWxLogin.
     */
    private static final int HTTP_WXIN_AUTHORIZE = 2;

    private IWXAPI api;
    private AuthEnterpriseFragment authEnterpriseFragment;
    private Toolbar toolbar;
    private TextView titleTv;
    private TextView rightTv;
    private View maskView;
    private ObjectAnimator maskAnimator;
    /**
     * Never null after onCreate, because it defaults to ADD. Any other value changes the title,
     * and EDIT also makes the toolbar arrow skip the fragment's step-back.
     */
    private Action action;
    /**
     * Chooses how an authorize reply is handled: true reads the session or token directly, false
     * binds WeChat to the temporary token.
     */
    private boolean isWxLogin;
    private View positionView;

    protected CustomProgressDialog mProgressDialog;
    private DiamondBuyDialog diamondBuyDialog;
    /**
     * Set through setShopType. It selects which QR image is saved and is passed to each
     * DiamondBuyDialog.
     */
    private String shopType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_enterprise);
        initToolbar();
        maskView = findViewById(R.id.mask_view);
        isWxLogin = getIntent().getBooleanExtra(ISWXLOGIN, false);
        // The extra may be absent, for example when the screen is opened without an action, so the
        // null check below falls back to ADD.
        action = (Action) getIntent().getSerializableExtra("action");
        if (action == null) {
            action = Action.ADD;
        }
        if (action != Action.ADD) {
            titleTv.setText("修改会员资料");
        }
        authEnterpriseFragment = new AuthEnterpriseFragment();
        // commitAllowingStateLoss lets the add go through even after state has been saved; the
        // cost is that this transaction may be lost if state is restored.
        getSupportFragmentManager().beginTransaction().add(R.id.auth_content, authEnterpriseFragment).commitAllowingStateLoss();
        // Needed for both onMessageEvent overloads to receive events; onDestroy unregisters, so
        // the bus does not keep the activity alive.
        EventBus.getDefault().register(this);
        regToWx();
    }

    /**
     * Runs on the main thread. Only one exact message text triggers the save; every other
     * MessageEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("保存二维码".equals(event.getMsg())) {
            Bitmap fromResource;
            // The four codes KA, CS, WHOLESALER and XIANXIA pick the second drawable. Any other
            // value, including a null shopType before setShopType runs, picks the first.
            if (!"KA".equals(shopType) && !"CS".equals(shopType) && !"WHOLESALER".equals(shopType) && !"XIANXIA".equals(shopType)) {
                fromResource = BitmapFactory.decodeResource(getResources(), R.drawable.xianshangkefu);
            } else {
                fromResource = BitmapFactory.decodeResource(getResources(), R.drawable.xianxiakefu);
            }
            // Only success shows a toast; a failed save gives no feedback.
            boolean save = ImageUtils.saveImageToGallery(this, fromResource, "lianxikefu");
            if (save) {
                Utils.showToast("二维码保存成功！");
            }
        }
    }

    private void initToolbar() {
        adjustStatusBar();
        // positionView is assigned inside the argument so that the same view is kept and also
        // handed to setDarkMode.
        Utils.setDarkMode(this, true, positionView = findViewById(R.id.position_view2));
        toolbar = findViewById(R.id.toolbar);
        titleTv = findViewById(R.id.toolbar_title);
        rightTv = findViewById(R.id.toolbar_right_text);
        // Hidden from the start; the fragment reveals it through one of the setRightTvVisibility
        // overloads.
        rightTv.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Each click builds a new dialog, so it always uses the shopType current at click time.
        rightTv.setOnClickListener((View v) -> {
            diamondBuyDialog = new DiamondBuyDialog(AuthEnterpriseActivity.this, shopType);
            diamondBuyDialog.show();
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside EDIT mode the fragment first gets a chance to step back; true means it
                // went to an earlier step, so the titles are cleared and the activity stays.
                // Otherwise it leaves: if MainActivity is running, an event is posted to it, and
                // if not, a new MainActivity is started.
                if (action != Action.EDIT && authEnterpriseFragment != null && authEnterpriseFragment.backStep()) {
                    toolbar.setTitle("");
                    titleTv.setText("");
                } else {
                    if (MzdkApplication.isMainActivityRunning(AuthEnterpriseActivity.this, "MainActivity")) {
                        EventBus.getDefault().post(new MessageEvent("先逛逛"));
                        finish();
                    } else {
                        Intent backIntent = new Intent(AuthEnterpriseActivity.this, MainActivity.class);
                        startActivity(backIntent);
                        finish();
                    }
                }
            }
        });
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setRightTvVisibility(boolean visibility) {
        rightTv.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Unlike the toolbar arrow, this asks backStep in every mode, and when no step is left it
        // only finishes, without starting MainActivity.
        if (authEnterpriseFragment != null && authEnterpriseFragment.backStep()) {
            toolbar.setTitle("");
            titleTv.setText("");
        } else {
            finish();
        }
    }

    private void adjustStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true, R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void regToWx() {
        // The SDK object is created with signature checking on and registered once per activity;
        // sendAuth depends on api being set here.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public void sendAuth() {
        // Saved before the request so that onMessageEvent(WxUserInfo) can tell the returning user
        // info belongs to this registration flow.
        PreferenceUtils.saveString("authType", "register");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // State is "wx" followed by the current epoch milliseconds, giving each request a distinct
        // value.
        req.state = "wx" + System.currentTimeMillis();
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxUserInfo info) {
        // An empty or different authType, such as one left by another sign-in screen, causes the
        // info to be ignored.
        String authType = PreferenceUtils.getString("authType", "");
        if ("register".equals(authType)) {
            requestAuthorize(info);
        }
    }

    /**
     * Shows the progress dialog, then copies the avatar URL, nickname and openid from the WeChat
     * user info into request parameters.
     */
    private void requestAuthorize(WxUserInfo info) {
        startProgressDialog();
        String headimgurl = info.getHeadimgurl();
        String nickname = info.getNickname();
        String openid = info.getOpenid();
        RequestParams params = new RequestParams();
        params.put("headimgurl", headimgurl);
        params.put("nickname", nickname);
        params.put("openid", openid);
    }


    @Override
    public void callback(ResponseData responseData, int httpTag) {
        // Replies that arrive while finishing are dropped before any dialog or UI call.
        if (isFinishing())
            return;
        // The dialog is dismissed for every tag before branching, so no branch below needs to stop
        // it.
        stopProgressDialog();
        switch (httpTag) {
            case HTTP_WXIN_AUTHORIZE:
                if (responseData.isErrorCaught()) {
                    Utils.showToast(responseData.getErrorMessage());
                } else {
                    if (isWxLogin) {
                        bindAuthorizeData(responseData.getJsonResult());
                    } else {
                        bindMobileAuthorizeData(responseData.getJsonResult());
                    }
                }
                break;
            case HTTP_TAG_WXIN_BIND:
                if (responseData.isErrorCaught()) {
                    Utils.showToast(responseData.getErrorMessage());
                    // A bind failure shows the server message and closes the screen rather than
                    // letting the user retry here.
                    finish();
                } else {
                    // The bound temporary token becomes the saved session token; an empty default
                    // is saved as is.
                    String tempToken = PreferenceUtils.getString("tempToken", "");
                    MzdkApplication.getInstance().saveToken(tempToken);
                    gotoMainActivity();
                    finish();
                }
                break;
        }
    }

    private void bindMobileAuthorizeData(BaseJSONObject result) {
        String tempToken = PreferenceUtils.getString("tempToken", "");
        String sessionId = result.optJSONObject("model").optString("sessionId");
        RequestParams params = new RequestParams();
        params.put("token", tempToken);
        params.put("sessionId", sessionId);
        // The reply comes back to callback under HTTP_TAG_WXIN_BIND.
        HttpRequestManager.sendRequestTask("app/wx/bind", params, HTTP_TAG_WXIN_BIND, this);
    }


    private void bindAuthorizeData(BaseJSONObject result) {
        JSONObject model = result.optJSONObject("model");
        String sessionId = model.optString("sessionId");
        // A non-empty sessionId means registration must continue, so RegisteredActivity gets it.
        // Without one, the reply is treated as a login carrying a token.
        if (!TextUtils.isEmpty(sessionId)) {
            Intent intent = new Intent(this, RegisteredActivity.class);
            intent.putExtra("sessionId", sessionId);
            startActivity(intent);
            finish();
        } else {
            String token = model.optString("token");
            // With neither sessionId nor token the login fails; the screen stays open so the user
            // can retry.
            if (TextUtils.isEmpty(token)) {
                stopProgressDialog();
                Utils.showToast(R.string.login_fail);
                return;
            }
            // optBoolean gives false when the key is missing, and the result is boxed.
            Boolean weiShang = model.optBoolean("weishang");
            MzdkApplication.getInstance().saveWeiShang(weiShang);
            String loginType = model.optString("loginType");
            MzdkApplication.getInstance().saveLoginType(loginType);
            String status = model.optString("status");
            bindUserStatus(status, token);
        }
    }

    /**
     * The status string picks the route. REGISTERED_NO_COMMOIT reopens this form in ADD mode with
     * the token; PASS stores the token and enters the app; DISABLED shows a toast and closes. Any
     * other value, including an empty string, opens AccountVerifyActivity.
     */
    private void bindUserStatus(String status, String token) {
        if ("REGISTERED_NO_COMMOIT".equals(status)) { //注册
            stopProgressDialog();
            //进入填写信息界面
            Intent intent = new Intent(this, AuthEnterpriseActivity.class);
            intent.putExtra(TOKEN, token);
            intent.putExtra("action", Action.ADD);
            startActivity(intent);
            finish();
        } else if ("PASS".equals(status)) { //成功
            MzdkApplication.getInstance().saveToken(token);
            PreferenceUtils.setIsSeller(false);
            // The pushKey extra of this activity's own launch intent, when present, is opened as a
            // web page URL before MainActivity starts.
            String stringExtra = getIntent().getStringExtra("pushKey");
            if (!TextUtils.isEmpty(stringExtra)) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", stringExtra);
                startActivity(intent);
            }
            PreferenceUtils.saveBoolean("tabHome", true);
            Utils.showToast(R.string.login_success);
            gotoMainActivity();
        } else if ("DISABLED".equals(status)) { //禁用
            Utils.showToast("您的账号已被禁用");
            finish();
        } else { //审核中
            stopProgressDialog();
            startActivity(new Intent(this, AccountVerifyActivity.class));
            finish();
        }
    }

    /**
     * Finishes the activity too, so callers may return right after it.
     */
    private void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void setMaskDisplay(boolean display) {
        // Cancels a running fade first so that two animators never drive alpha at once; the new
        // fade then starts from a fixed value, so alpha jumps to 0 or 1 mid-fade.
        if (maskAnimator != null && maskAnimator.isRunning()) {
            maskAnimator.cancel();
        }
        // The mask is clickable only while shown, so it catches touches only then.
        maskView.setClickable(display);
        float startAlpha;
        float endAlpha;
        if (display) {
            startAlpha = 0f;
            endAlpha = 1f;
        } else {
            startAlpha = 1f;
            endAlpha = 0f;
        }
        // For example, display true fades alpha from 0 to 1 over 200 ms.
        maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", startAlpha, endAlpha);
        maskAnimator.setDuration(200);
        maskAnimator.start();
    }

    public void setTitleText(String title) {
        titleTv.setText(title);
    }

    /**
     * This overload only shows the right text; the boolean overload can also hide it.
     */
    public void setRightTvVisibility() {
        rightTv.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This handles only the first press of a held back key and passes it to onBackPressed.
        // Repeated key events fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void startProgressDialog() {
        // Showing a dialog on a finishing activity can fail, so the call is skipped then.
        if (isFinishing())
            return;

        // Created once and reused, and show is skipped while visible, so repeated calls never
        // stack dialogs.
        if (null == mProgressDialog) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void stopProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
