/*
 * Signs a user in with a user name and password, or through a WeChat authorize-then-bind flow. A
 * password login runs doLogin, then login (a RestClient observer), then bindLoginData.
 * bindLoginData stores the token and user details, routes by account status in bindUserStatus, and
 * separately fetches an IM token to log into NimUIKit. The WeChat path starts at sendAuth, which
 * tags the request under "authType" in preferences. The returned WxUserInfo arrives over EventBus
 * and goes to the authorization endpoint, and that response's sessionId is posted to the bind
 * endpoint; both replies come back through callback, told apart by request tag.
 */
package com.talrania.app.account;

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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.talrania.app.bean.WxUserInfo;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.dialog.BindDialog;
import com.talrania.app.home.MainActivity;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.bean.UserVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.rxbus.XLog;
import com.talrania.app.util.DownloadUtil;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login screen holding the two input fields, the password-visibility state and a mask view that
 * fades in behind the bind dialog.
 */
public class MobileLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Mirrors the last value passed to setPasswordHidden; the eye icon flips it.
     */
    private boolean isPasswordHidden;
    private EditText mUserName;
    private EditText mUserPassword;
    private ImageView mPasswordHidden;

    private View maskView;
    /**
     * Kept so that a new fade can cancel one still running instead of two animators fighting over
     * the mask's alpha.
     */
    private ObjectAnimator maskAnimator;
    private View positionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_login);
        adjustStatusBar();
        hiddenActionbar();
        // positionView is handed to Utils.setDarkMode together with the activity.
        positionView = (View) findViewById(R.id.position_view2);
        maskView = (View) findViewById(R.id.mask_view);
        Utils.setDarkMode(this, true, positionView);
        mUserName = (EditText) findViewById(R.id.user_name);
        mUserPassword = (EditText) findViewById(R.id.user_password);
        mPasswordHidden = (ImageView)findViewById(R.id.user_password_hidden);
        mPasswordHidden.setOnClickListener(this);
        findViewById(R.id.forget_password).setOnClickListener(this);
        findViewById(R.id.sms_login).setOnClickListener(this);
        findViewById(R.id.action_login).setOnClickListener(this);
        findViewById(R.id.back_layout).setOnClickListener(this);
        // 监听软键盘的事件
        mUserPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's Done action with both fields filled starts a login; with an
                // empty field nothing happens, unlike the login button, whose path through doLogin
                // shows an error toast.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String userName = mUserName.getText().toString();
                    String password = mUserPassword.getText().toString();
                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                        //按完成后隐藏输入法
                        Utils.hindKeyBoard(MobileLoginActivity.this);
                        doLogin();
                    }
                }
                // Returning false leaves the editor's default Done handling in place as well.
                return false;
            }
        });

        // 给用户名赋默认值
        String userName = MzdkApplication.getInstance().getUserName();
        // A stored user name is prefilled and focus jumps to the password, so a returning user
        // only types the password.
        if (!TextUtils.isEmpty(userName)) {
            mUserName.setText(userName);
            mUserPassword.requestFocus();
        }
        ExitApplication.addActivity(this);
        // Applies the initial password input type and eye icon; it needs mUserPassword and
        // mPasswordHidden, which are looked up above.
        setPasswordHidden(true);
        // Without this registration onMessageEvent never receives the WxUserInfo from the WeChat
        // authorization.
        EventBus.getDefault().register(this);
        regToWx();
    }

    private void adjustStatusBar() {
        // On Lollipop and later the status bar is made transparent and the layout extends beneath
        // it; on KitKat the translucent-status flag is used instead; older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                Window window = this.getWindow();
                //设置状态栏颜色为透明
                window.setStatusBarColor(Color.TRANSPARENT);
                //内容延伸到状态栏下方
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }else {
                Window window = this.getWindow();
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

    }

    /**
     * Stays null until regToWx runs in onCreate; sendAuth calls it directly.
     */
    private IWXAPI api;

    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);

    }

    public void sendAuth() {
        // onMessageEvent ignores WxUserInfo unless "authType" holds "mobilelogin", so this write
        // is what lets the reply be handled here.
        PreferenceUtils.saveString("authType","mobilelogin");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";//授权应用作用域
        // The state string varies with each request because it appends the current time in
        // milliseconds to "wx".
        req.state = "wx" + System.currentTimeMillis();//标识请求来源的字符串
        api.sendReq(req);

    }


    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Request tag that callback uses to recognise the authorization reply; HTTP_TAG_WXIN_BIND (4)
     * marks the bind reply, so the two values must stay distinct.
     */
    public static final int HTTP_WXIN_AUTHORIZE = 3;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxUserInfo info) {
        // The preference is not cleared here, so later WxUserInfo events also pass this check
        // while the value remains stored.
        if ("mobilelogin".equals(PreferenceUtils.getString("authType", ""))) {
            requestAuthorize(info);
        }
    }

    private void requestAuthorize(WxUserInfo info) {
        // Only the progress dialog started here is dismissed in callback; the following bind
        // request runs without one.
        startProgressDialog();
        final RequestParams params = new RequestParams();
        params.put("headimgurl", info.getHeadimgurl());
        params.put("nickname", info.getNickname());
        params.put("openid", info.getOpenid());
        HttpRequestManager.sendRequestTask("app/wx/authorization", params, HTTP_WXIN_AUTHORIZE, this);
    }

    /**
     * Checks the user name first (error_3001), then the password (error_3002), then network
     * availability, and only then sends the login with the device id under "imei".
     */
    private void doLogin() {
        String userName = mUserName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            Utils.showToast(R.string.error_3001);
            return;
        }

        String password = mUserPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Utils.showToast(R.string.error_3002);
            return;
        }

        if(Utils.isNetworkAvailable(true)){
            startProgressDialog();
            Map<String, Object> params = new HashMap<>();
            params.put("password",password);
            params.put("userName", userName);
            params.put("imei", MzdkApplication.getInstance().getDeviceId_2());
            // From here the progress dialog is dismissed by the observer's onComplete or onError.
            login(params);
        }else{
            Utils.showToast("网络不可用，请稍后再试");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_password_hidden: {
                // Toggles between masked and visible password text.
                setPasswordHidden(!isPasswordHidden);
                break;
            }

            case R.id.action_login:
                //按完成后隐藏输入法
                Utils.hindKeyBoard(MobileLoginActivity.this);
                doLogin();
                break;
            case R.id.forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.back_layout:
                finish();
                break;
            case R.id.sms_login:
                startActivity(new Intent(this, SmsLoginActivity.class));
                break;
        }
    }

    private void login(Map<String, Object> params){
        RestClient restClient = RestClient.getInstanse(MobileLoginActivity.this);
        // A null client means no request is sent and none of the observer callbacks run.
        if(restClient!=null){
            restClient.login(params, new Observer<UserSession>() {
                @Override
                public void onSubscribe(Disposable d) {}

                @Override
                public void onNext(UserSession userSession) {
                    // A response with the success flag false shows the server's message;
                    // onComplete still follows and stops the dialog.
                    if(userSession.getSuccess()){
                        bindLoginData(userSession);
                    }else{
                        Utils.showFailureToast(userSession.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Under RxJava's contract onComplete does not follow onError, so each path
                    // stops the dialog once.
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

    private void platformStatistics(String action,String params){
        String url =  "https://analytics.example/user/action?"+"type="+action+"&content="+params+"&userId="+PreferenceUtils.getString("tempUserId", "")+"&source=android&version="+Utils.getVersion().replace("-debug","");
        DownloadUtil.get().getUrl(url);
    }

    /**
     * Reuses the application-wide User, or creates and registers one when absent, then fills it
     * from the "model" object and saves its club-user flag.
     */
    private void bindUserData(BaseJSONObject result) {
        BaseJSONObject usrObj = result.optBaseJSONObject("model");
        User usr = MzdkApplication.getInstance().getUsr();
        if (usr == null) {
            usr = new User();
            MzdkApplication.getInstance().setUsr(usr);
        }
        usr.fillData(usrObj);
        MzdkApplication.getInstance().setUsr(usr);
        MzdkApplication.getInstance().saveClubUser(usr.isClubUser());
    }

    private static final int HTTP_TAG_WXIN_BIND = 4;

    @Override
    public void callback(ResponseData responseData, int tag) {
        // Once the activity is finishing, replies are dropped entirely, including the dialog
        // dismissal and any follow-up request.
        if (isFinishing()) {
            return;
        }
        stopProgressDialog();

        // Tag 3 (authorize) leads to the bind request, and tag 4 (bind) leads to the main screen;
        // any error in either shows the server's error message instead.
        switch (tag) {
            case HTTP_WXIN_AUTHORIZE:
                if (responseData.isErrorCaught()) {
                    Utils.showToast(responseData.getErrorMessage());
                } else {
                    bindAuthorizeData(responseData.getJsonResult());
                }
                break;
            case HTTP_TAG_WXIN_BIND:
                if (responseData.isErrorCaught()) {
                    Utils.showToast(responseData.getErrorMessage());
                } else {
                    gotoMainActivity();
                }
                break;
            default:
                break;

        }
    }


    private void bindAuthorizeData(BaseJSONObject result) {
        // The bind request carries only the sessionId taken from the authorization reply's "model"
        // object.
        String sessionId = result.optJSONObject("model").optString("sessionId");
        final RequestParams params = new RequestParams();
        params.put("sessionId", sessionId);
        HttpRequestManager.sendRequestTask("app/wx/bind", params, HTTP_TAG_WXIN_BIND, this);

    }


    /**
     * An empty token ends the login. Otherwise the order is: announce LOGIN_SUCCESS, store the
     * user id, name and club flag, save the status and token, route by status, and start the IM
     * login.
     */
    private void bindLoginData(UserSession userSession) {
        String token = userSession.getToken();
        if (TextUtils.isEmpty(token)) {
            stopProgressDialog();
            Utils.showToast(R.string.login_fail);
            return;
        }
        EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS"));
        PreferenceUtils.saveString("tempUserId", userSession.getUserId());
        MzdkApplication.getInstance().saveUserName(mUserName.getText().toString());
        MzdkApplication.getInstance().saveClubUser(userSession.isClubUser());
            String status = userSession.getStatus();
            MzdkApplication.getInstance().saveStatus(status);
            // The token, tempToken and tempPhone are written for every status, including DISABLED,
            // before the routing below.
            saveInfo(token);
            bindUserStatus(status,token);
            // Runs regardless of which branch bindUserStatus took, even when that branch has
            // already called finish.
            fetchIMToken(userSession,status,token);
    }
    /**
     * Requests IM credentials for the user id through HttpCall, stores the returned UserVo and
     * logs into NimUIKit with it; errors are only logged and never reach the user.
     */
    private void fetchIMToken(UserSession userSession,String status,String token){
        HttpCall httpCall = HttpCall.getInstance(MobileLoginActivity.this);
        if(httpCall!=null){
            Observer<UserVo> observer = new Observer<UserVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UserVo userVo) {
                    Log.e("wuuuuuuuuuuuu","获取IM token,   id= "+userVo.getAccid());
                    // Saved before the IM login, so UserInfoManager holds the credentials even if
                    // that login later fails.
                    UserInfoManager.getInstance().saveLoginInfo(userVo);
                    doIMLogin(userVo);
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("wuuuuuuuuuuuu","获取IM token error"+e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String,String> params = new HashMap<>();
            Log.e("llllllllllllll","userId=  "+userSession.getUserId());
            params.put("userId",userSession.getUserId());
            httpCall.fetchImToken(params,observer);
        }
    }
    private void doIMLogin(UserVo userVo){
        // The IM account id and token come from the UserVo returned by the token request.
        LoginInfo info = new LoginInfo(userVo.getAccid(), userVo.getToken());
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.e("wuuuuuuuuuuu","login success");
                // Records the account confirmed by the IM server rather than the one sent.
                NimUIKit.setAccount(param.getAccount());
            }

            @Override
            public void onFailed(int code) {
                Log.e("wuuuuuuuuuuu","login error "+"errorCode=  "+code);
                // Code 302 gets one extra log line; no failure code produces a toast here, while
                // onException does show one.
                if (code == 302) {
                    XLog.i("TAG", "账号密码错误");
                }
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("wuuuuuuuuuuu","login execption");
                Log.e("wuuuuuuuuuuu","err msg: "+exception.getMessage());
                Utils.showToast("登录失败");
                exception.printStackTrace();
            }
        });
    }

    /**
     * Status routing: "REGISTERED_NO_COMMOIT" opens UserUnpassActivity, "PASS" goes to the main
     * screen, and "DISABLED" shows a toast and closes. Any other value goes to
     * AccountVerifyActivity; a null status, for example, fails all three equals checks and lands
     * in that last branch.
     */
    private void bindUserStatus(String status,String token){
        if ("REGISTERED_NO_COMMOIT".equals(status)) {
            stopProgressDialog();
            MzdkApplication.getInstance().saveToken(token);
            PreferenceUtils.saveString("tempToken", token);
            PreferenceUtils.saveString("tempPhone", mUserName.getText().toString());
            startActivity(new Intent(this, UserUnpassActivity.class));
            finish();
        } else if ("PASS".equals(status)) {
            MzdkApplication.getInstance().saveToken(token);
            PreferenceUtils.setIsSeller(false);
            // A "pushKey" extra from the launching intent opens that URL in a WebViewActivity
            // before the main screen is brought up.
            String urlStr = getIntent().getStringExtra("pushKey");
            if (!TextUtils.isEmpty(urlStr)) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", urlStr);
                startActivity(intent);
            }
            Utils.showToast(R.string.login_success);
            gotoMainActivity();
        } else if ("DISABLED".equals(status)) {
            Utils.showToast("您的账号已被禁用");
            finish();
        } else {
            stopProgressDialog();
            MzdkApplication.getInstance().saveToken(token);
            PreferenceUtils.saveString("tempToken", token);
            PreferenceUtils.saveString("tempPhone", mUserName.getText().toString());
            startActivity(new Intent(this, AccountVerifyActivity.class));
            finish();
        }
    }

    /**
     * Fades the mask in and shows a bind dialog whose confirm button starts WeChat authorization
     * via sendAuth; any dismissal fades the mask out again.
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
                // This dialog is the DialogInterface passed to the listener, which shadows the
                // outer BindDialog variable.
                dialog.dismiss();
                setMaskDisplay(false);
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        // The dialog's own dimming is switched off, leaving the mask view as the only darkening
        // layer behind it.
        dialog.getWindow().setDimAmount(0);

        setMaskDisplay(true);
        dialog.show();
    }

    /**
     * Posts "refresh_im_open_statue". If MainActivity is already running, finishing this screen
     * returns to it; otherwise MainActivity is started with "register_come" set to true.
     */
    private void gotoMainActivity() {
        EventBus.getDefault().post(new MessageEvent("refresh_im_open_statue"));
        if (MzdkApplication.isMainActivityRunning(this, "MainActivity")) {
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("register_come", true);
            startActivity(intent);
            finish();
        }
    }

    private void setPasswordHidden(boolean hidden) {
        isPasswordHidden = hidden;
        if(hidden) {
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // The caret is moved back to the end of the text after the input type change.
        Editable etable = mUserPassword.getText();
        Selection.setSelection(etable, etable.length());
        mPasswordHidden.setImageResource(hidden ? R.drawable.icon_password_hidden_dark : R.drawable.icon_password_show_dark);
    }

    /**
     * Cancels any running fade, makes the mask clickable only while shown so that it absorbs
     * touches, and animates alpha 0 to 1 (show) or 1 to 0 (hide) over 200 ms. Each fade starts
     * from its full end value, so interrupting a fade makes the alpha jump.
     */
    public void setMaskDisplay(boolean isShow) {
        if(maskAnimator != null && maskAnimator.isRunning()) {
            maskAnimator.cancel();
        }
        maskView.setClickable(isShow);
        float startAlpha = isShow ? 0f : 1f;
        float endAlpha = isShow ? 1f : 0f;
        maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", startAlpha, endAlpha);
        maskAnimator.setDuration(200);
        maskAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the activity so EventBus stops delivering events to it after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Stores the token in the application and keeps the token and typed user name in preferences
     * as tempToken and tempPhone.
     */
    private void saveInfo(String token) {
        MzdkApplication.getInstance().saveToken(token);
        PreferenceUtils.saveString("tempToken", token);
        PreferenceUtils.saveString("tempPhone", mUserName.getText().toString());
    }

}
