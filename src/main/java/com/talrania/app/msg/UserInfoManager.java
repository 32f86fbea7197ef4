/*
 * Keeps the signed-in user's UserVo in memory and mirrors it as JSON under one preferences key, so
 * a new process restores it in the constructor. Setters that change the user write the whole
 * object back at once, while the flags and the WeChat openid live under their own keys. Login
 * state comes only from whether the token is non-empty. logout(Context, listener) asks the server
 * first and runs the local logout only on a true reply; the local logout clears the IM session,
 * the stored keys and the in-memory credentials.
 */
package com.talrania.app.msg;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.msg.bean.UserVo;
import com.talrania.app.msg.http.HttpCall;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 用户信息管理，包含各类账号信息
 */

public class UserInfoManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UserInfoManager instance;

    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    private static final String LOGIN_INFO = "login_info";
    private static final String PAYWAY_INFO = "payWay_info";
    private static final String Wx_INFO = "wx_info";
    private static final String IS_FIRST_LOGIN = "is_first_login";
    private static final String IS_FIRST_CHECK = "IS_FIRST_CHECK";

    private UserVo userVo;

    /**
     * Starts from an empty UserVo so the getters have an object to read when nothing is stored;
     * the "" default for a missing LOGIN_INFO keeps that empty object.
     */
    private UserInfoManager() {
        userVo = new UserVo();
        String string = SpManager.getString(LOGIN_INFO, "");
        if (!TextUtils.isEmpty(string)) {
            userVo = new Gson().fromJson(string, UserVo.class);
        }
    }

    /**
     *保存登录信息
     */
    public void saveLoginInfo(UserVo userVo) {
        // Replaces the held object rather than merging into it, so fields left unset on the new
        // UserVo are gone, and the replacement is persisted straight away.
        this.userVo = userVo;
        saveLogin2Sp();
    }

    /**
     * Serialisation errors are caught and printed, so the in-memory user can differ from the
     * stored copy.
     */
    private void saveLogin2Sp() {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(userVo);
            SpManager.saveString(LOGIN_INFO, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *保存微信openid
     */
    public void saveWxOpenId (String openId) {
        try {
            SpManager.saveString(Wx_INFO, openId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *获取微信openid
     */
    public String getWxOpenid () {
        return SpManager.getString(Wx_INFO, "");
    }


    /**
     *清除支付方式信息
     */
    public void clearPayWayInfo () {
        SpManager.deleteKey(PAYWAY_INFO);
    }

    /**
     *记录是否第一次登录
     */
    public void saveIsFirstLogin (Boolean isFirstLogin) {
        try {
            SpManager.saveBoolean(IS_FIRST_LOGIN, isFirstLogin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *是否第一次登录
     */
    public boolean getIsFirstLogin () {
        return SpManager.getBoolean(IS_FIRST_LOGIN, false);
    }

    /**
     * 记录IS_FIRST_CHECK标记
     */
    public void saveIsFirstCheck (Boolean isFirstCheck) {
        try {
            SpManager.saveBoolean(IS_FIRST_CHECK, isFirstCheck);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取IS_FIRST_CHECK标记
     */
    public boolean getIsFirstCheck () {
        return SpManager.getBoolean(IS_FIRST_CHECK, false);
    }

    /**
     * @return 是否已经登录
     */
    public boolean isLogin() {
        // TextUtils.isEmpty treats null and "" alike, so both a fresh empty UserVo and a
        // logged-out one count as not logged in.
        return !TextUtils.isEmpty(userVo.getToken());
    }

    /**
     * Returns "" rather than the raw field when not logged in, because the token is only read
     * after isLogin passes.
     */
    public String getToken() {
        String token = "";
        try {
            if (isLogin()) {
                token = userVo.getToken();
            }
        } catch (Exception e) {
        }
        return token;
    }

    public String getId() {
        return userVo.getAccid();
    }

    public int getInitialize() {
        return userVo.getInitialize();
    }

    /**
     * Uses the same write-through as saveLogin2Sp: memory is changed first, then the whole object
     * is serialised again under LOGIN_INFO; setRegister and setNameAndAvatar follow this pattern.
     */
    public void setInitialize(int initialize) {
        userVo.setInitialize(initialize);
        try {
            Gson gson = new Gson();
            String json = gson.toJson(userVo);
            SpManager.saveString(LOGIN_INFO, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getRegister() {
        return userVo.getRegister();
    }

    public void setRegister(int register) {
        userVo.setRegister(register);
        try {
            Gson gson = new Gson();
            String json = gson.toJson(userVo);
            SpManager.saveString(LOGIN_INFO, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNameAndAvatar(String name, String avatar) {
        userVo.setName(name);
        userVo.setAvatar(avatar);
        try {
            Gson gson = new Gson();
            String json = gson.toJson(userVo);
            SpManager.saveString(LOGIN_INFO, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        return userVo.getName();
    }

    public String getAvatar() {
        return userVo.getAvatar();
    }

    /**
     * Like getToken, this yields "" whenever there is no token, even if a phone number is still
     * held in memory.
     */
    public String getPhone() {
        String phone = "";
        try {
            if (isLogin()) {
                phone = userVo.getPhone();
            }
        } catch (Exception e) {
        }
        return phone;
    }

    /**
     * Returns silently, calling neither listener method, when there is no token; it also does
     * nothing if HttpCall.getInstance gives null.
     */
    public void logout(Context context, OnLogoutListener onLogoutListener) {
        if (TextUtils.isEmpty(userVo.getToken())) {
            return;
        }

        HttpCall http = HttpCall.getInstance(context);
        if (http != null) {
            http.loginOut(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        // Local state is cleared before onLogoutSuccess runs, so the listener
                        // already sees isLogin() as false.
                        logout();
                        if (onLogoutListener != null) {
                            onLogoutListener.onLogoutSuccess();
                        }
                    } else {
                        if (onLogoutListener != null) {
                            onLogoutListener.onLogoutFail();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Network or server errors leave the local login data untouched.
                    if (onLogoutListener != null) {
                        onLogoutListener.onLogoutFail();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Needs no server call. Deleting LOGIN_INFO means the next process starts with an empty
     * UserVo, while the in-memory object keeps its name, avatar and other fields and only has its
     * account id and tokens blanked.
     */
    public void logout() {
        //云信退出账号，断开连接
        IMHelper.getInstance().logout();
        //清除缓存
        SpManager.deleteKey(LOGIN_INFO);
        SpManager.deleteKey(Wx_INFO);
        // With the flag keys removed, getIsFirstLogin and getIsFirstCheck fall back to false.
        SpManager.deleteKey(IS_FIRST_LOGIN);
        SpManager.deleteKey(IS_FIRST_CHECK);
        userVo.setAccid("");
        userVo.setToken("");
        userVo.setUpdatePasswordToken("");
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * accid must not be null because equals is called on it; after logout the held accid is "", so
     * only an empty argument matches.
     */
    public boolean isMyAccount(String accid) {
        if (accid.equals(userVo.getAccid())) {
            return true;
        }
        return false;
    }

    public interface OnLogoutListener {
        void onLogoutFail();

        void onLogoutSuccess();
    }
}
