/*
 * Serves as the app's Application object. onCreate publishes this instance through a static getter
 * and the Tinker-style context holders, prepares the data cache and Glide's tag id, then starts
 * the NIM client, logging in from stored credentials when both are present. Login state lives in
 * two places: token, status, user name and flags go through PreferenceUtils and outlast the
 * process, while the User object and UserSession sit only in fields. removeToken and doExit clear
 * both sides on logout.
 */
package com.talrania.app;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.target.ViewTarget;
import com.talrania.app.a.UserSession;
import com.talrania.app.bean.User;
import com.talrania.app.home.my.qimokefu.OtherParams;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.constants.FilePathConstants;
import com.talrania.app.msg.util.SessionHelper;
import com.talrania.app.tinker.MzdkApplicationContext;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.StorageUtil;
import com.melrovan.commonlib.base.BaseApplication;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.tamsiree.rxkit.RxTool;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.UUID;

public class MzdkApplication extends BaseApplication {


    private OtherParams otherParams;
    private UserSession userSession;
    /**
     * Reuses one OtherParams across calls, creating it on first use. When a user is set the
     * nickname becomes shop name, four spaces, user name, so "Shop" and "Amy" give "Shop    Amy";
     * with no user any earlier nickname is kept. The object is then serialized to JSON.
     */
    public String getkefuUrlParams() {
        if (otherParams == null) {
            otherParams = new OtherParams();
        }
        if(null != mUser) {
            otherParams.setNickName(mUser.getShopName() + "    " + mUser.getUserName());
        }
        // URL-encoded, as MoorWebCenter puts it into its query as it comes.
        return Uri.encode(JSON.toJSONString(otherParams));
    }

    /**
     * Each call creates a new Typeface from the asset file; nothing here caches it.
     */
    public Typeface getPriceTextType(){
        return Typeface.createFromAsset(getAssets(), "fonts/DIN Alternate Bold.ttf");
    }

    public void setOtherParams(OtherParams otherParams) {
        this.otherParams = otherParams;
    }

    public static final String UPDATE_STATUS_ACTION = "com.talrania.app.action.UPDATE_STATUS";
    /**
     * Set in onCreate, so getInstance returns null before that has run.
     */
    private static MzdkApplication instance;
    /**
     * Held only in memory; nothing in this class writes it to preferences, so after a process
     * restart it stays null until setUsr is called.
     */
    private User mUser;



    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reached from the later setup steps can already call getInstance.
        instance = this;
        // The screens of the Tinker version reach the app and its session through MzdkApplicationContext and
        // MzdkApplicationLike: both are set as Tinker's loader sets them (the Tinker-era SDK setup does not run).
        MzdkApplicationContext.application = this;
        MzdkApplicationContext.context = this;
        new MzdkApplicationLike(this, 0, false, SystemClock.elapsedRealtime(), System.currentTimeMillis(), null);
        DataCache.newInstance();
        // Glide then keeps its request under this id rather than the plain view tag, leaving
        // getTag free for data binding, which DataBinderMapperImpl checks.
        ViewTarget.setTagId(R.id.tag_glide);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        initNIM();
    }

    /**
     * onCreate does not call this, so this setup takes effect only once some caller runs it;
     * RxTool crash profiling is switched off here.
     */
    public void initSDK() {
        RxTool.init(this);
        RxTool.INSTANCE.crashProfile()
                .enabled(false)
                .apply();

        // Without a handler, RxJava passes errors it cannot deliver to the thread's
        // uncaught-exception handler, which normally crashes the app; here they are only printed.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                e.printStackTrace();
            }
        });//全局处理RxJava异常


        StorageUtil.init(this, FilePathConstants.getAppCachePath());//初始化外部存储路径
    }

    private void initNIM() {
        SDKOptions options = new SDKOptions();
        // SDK初始化
        NIMClient.init(this, loginInfo(), options);

        // 注意：以下操作必须在主进程中进行
        if (NIMUtil.isMainProcess(this)) {
            // 初始化汉字转拼音
            PinYin.init(this);
            initUIKit();
            // 初始化消息提醒
            NIMClient.toggleNotification(true);
        }

    }

    /**
     * Returns auto-login data only when the stored id and token are both non-empty; otherwise
     * null, and the IM client starts without logging in. The UI kit gets the account lower-cased,
     * while the login info keeps its original case.
     */
    private LoginInfo loginInfo() {
        String account = UserInfoManager.getInstance().getId();
        String token = UserInfoManager.getInstance().getToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            NimUIKit.setAccount(account.toLowerCase());
            return LoginInfo.LoginInfoBuilder.loginInfoDefault(account,token).build();
        } else {
            return null;
        }
    }

    private void initUIKit() {
        // 初始化
        NimUIKit.init(this, buildUIKitOptions());

        // IM 会话窗口的定制初始化。
        SessionHelper.init();
    }

    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = FilePathConstants.getAppCachePath();
        return options;
    }

    public void initYouMengPush() {
    }

    public String getDeviceId_2() {
        System.out.println("registeratio");
        // A new random value on each call, so separate calls give different ids.
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }

    public User getUsr() {
        return mUser;
    }

    public String getVipLevel() {
        // Gives an empty string, not null, when no user is set.
        return null != mUser?mUser.getVipLevel():"";
    }

    public void setUsr(User mUser) {
        this.mUser = mUser;
    }

    public UserSession getUserSession() {
        return userSession;
    }

    public void setUserSession(UserSession userSession) {
        this.userSession = userSession;
    }

    public boolean isLogin() {
        // Logged in means a non-empty stored token; getToken already turns an empty one into null.
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isPass() {
        // Example: a stored status other than "PASS" still passes if the in-memory user is on
        // probation; with no user set, only a stored "PASS" counts.
        return TextUtils.equals(getUserStatus(), "PASS") || (getUsr()!=null&&getUsr().isProbation());
    }

    public boolean isDisabled() {
        return TextUtils.equals(getUserStatus(), "DISABLED");
    }

    public static boolean isMainActivityRunning(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the most recent task, and contains also matches a className that is only
        // part of that task's base activity name.
        List<ActivityManager.RunningTaskInfo> runningActivitys = activityManager.getRunningTasks(1);
        if (runningActivitys != null&&runningActivitys.size()>0) {
            String topActivity = runningActivitys.get(0).baseActivity.getClassName();
            boolean isAppRunning = topActivity.contains(className);
            return isAppRunning;
        } else {
            return false;
        }
    }

    public static MzdkApplication getInstance() {
        return instance;
    }

    @Deprecated
    public String getToken() {
        // Empty and missing tokens both come back as null; getUserStatus and getUserName below do
        // the same.
        String token = PreferenceUtils.getString("token", "");
        if(!TextUtils.isEmpty(token)) {
            return token;
        }
        return null;
    }

    public String getUserStatus() {
        String s = PreferenceUtils.getString("userStatus", "");
        if(!TextUtils.isEmpty(s)) {
            return s;
        }
        return null;
    }

    public void saveToken(String t) {
        PreferenceUtils.saveString("token", t);
    }

    public void saveStatus(String status) {
        PreferenceUtils.saveString("userStatus", status);
    }

    public void saveRealStatus(String status) {
        PreferenceUtils.saveString("userRealStatus", status);
    }

    public boolean isRealPass() {
        // Defaults to "PASS" when nothing is stored, so this is true until saveRealStatus records
        // another value.
        return TextUtils.equals(PreferenceUtils.getString("userRealStatus", "PASS"), "PASS");
    }

    public void removeToken() {
        // Clears token, status and tempUserId and resets the club flag, but keeps user name, login
        // type, real status and the weiShang and bindWx flags.
        PreferenceUtils.remove("token");
        PreferenceUtils.remove("userStatus");
        PreferenceUtils.remove("tempUserId");
        saveClubUser(false);
    }

    public String getUserName() {
        String s = PreferenceUtils.getString("userName", "");
        if(!TextUtils.isEmpty(s)) {
            return  s;
        }
        return null;
    }

    public boolean isWeiShang() {
        return PreferenceUtils.getBoolean("weiShang", false);
    }

    public String getLoginType() {
        return PreferenceUtils.getString("loginType", "");
    }


    public boolean getBindWx() {
        return PreferenceUtils.getBoolean("bindWx", false);
    }

    public boolean getClubUser() {
        return PreferenceUtils.getBoolean("clubUser", false);
    }

    public void saveUserName(String name) {
        PreferenceUtils.saveString("userName", name);
    }

    /**
     * 保存微商
     */
    public void saveWeiShang(Boolean isWeiShang) {
        PreferenceUtils.saveBoolean("weiShang", isWeiShang);
    }

    public void saveLoginType(String loginType) {
        PreferenceUtils.saveString("loginType", loginType);
    }

    public void saveBindWx(boolean isBind) {
        PreferenceUtils.saveBoolean("bindWx", isBind);
    }

    public void saveClubUser(boolean clubUser) {
        PreferenceUtils.saveBoolean("clubUser", clubUser);
    }

    public void removeUserName() {
        PreferenceUtils.remove("userName");
    }

    /**
     * 注销
     */
    public void doExit() {
        // Afterwards isLogin is false; mUser stays set with its counts zeroed and probation off,
        // and since the stored status is gone too, isPass becomes false.
        removeToken();
        if (null != mUser) {
            mUser.setUserName(null);
            mUser.setUnpayedCount(0);
            mUser.setReceivedCount(0);
            mUser.setUnshipCount(0);
            mUser.setProbation(false);
        }
    }
}
