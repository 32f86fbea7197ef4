/*
 * Settings screen that binds each row to one click handler, shows the cache size and app version,
 * and routes account taps by login state. onCreate binds the views and reads the acceptPush
 * preference. onResume recomputes the cache size and shows the logout row when the app is logged
 * in or a tempToken is stored. onClick dispatches on the view id. The password and account rows
 * pick a target screen from isLogin, the stored tempToken and the user's status strings. Logout
 * sends a server request, then clears local session state and returns to LoginActivity through
 * doExit.
 */
package com.talrania.app.home.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.AccountVerifyActivity;
import com.talrania.app.account.AuthEnterpriseActivity;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.account.ModifyPasswordActivity;
import com.talrania.app.account.RegisteredActivity;
import com.talrania.app.account.UnRegisterActivity;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.activity.UserUnpassActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.Action;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.home.MainActivity;
import com.talrania.app.home.my.qimokefu.MoorWebCenter;
import com.talrania.app.home.my.qimokefu.OtherParams;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.util.FileUtils;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.dialog.RxDialogSureCancel;
import com.melrovan.commonlib.helper.PackageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the cache size text; clearCache treats empty text as nothing left to delete.
     */
    private TextView mCacheText;
    private View mLogout;
    /**
     * Its selected state mirrors the acceptPush preference as read in onCreate.
     */
    private View acceptPushBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.settings_cache).setOnClickListener(this);
        findViewById(R.id.settings_xieyi).setOnClickListener(this);
        findViewById(R.id.settings_share).setOnClickListener(this);
        findViewById(R.id.profile_password).setOnClickListener(this);
        findViewById(R.id.settings_account).setOnClickListener(this);
        findViewById(R.id.profile_unregister).setOnClickListener(this);
        findViewById(R.id.settings_fadeback).setOnClickListener(this);
        acceptPushBtn = findViewById(R.id.accept_push);
        acceptPushBtn.setOnClickListener(this);
        mLogout = findViewById(R.id.action_logout);
        mLogout.setOnClickListener(this);
        mCacheText = findViewById(R.id.settings_cache_text);
        // The default of true makes an unset preference show as selected.
        if (PreferenceUtils.getBoolean("acceptPush", true)) {
            acceptPushBtn.setSelected(true);
        } else {
            acceptPushBtn.setSelected(false);
        }
        TextView textView = findViewById(R.id.current_version);
        textView.setText("v" + PackageUtils.getVersion());
        // Registers this activity with ExitApplication's activity list.
        ExitApplication.addActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the size is recomputed after returning from other screens or
        // after a clear.
        refreshCacheSize();
        // A non-empty tempToken counts as signed in here even when isLogin is false. INVISIBLE
        // hides the row but keeps its layout space.
        if (MzdkApplication.getInstance().isLogin() || !TextUtils.isEmpty(PreferenceUtils.getString("tempToken", ""))) {
            mLogout.setVisibility(View.VISIBLE);
        } else {
            mLogout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Read once per click; only the password and account branches use it.
        String tempToken = PreferenceUtils.getString("tempToken", "");
        switch (v.getId()) {
            case R.id.settings_cache: {
                clearCache();
                break;
            }
            case R.id.settings_xieyi: {
                String url = Utils.getRealUrl("https://pre-api.app.example/app/cms/view?mark=app-userlaw");
                Intent intents = new Intent(SettingsActivity.this, WebViewActivity.class);
                intents.putExtra("name", getString(R.string.user_privacy3));
                intents.putExtra("url", url);
                startActivity(intents);
                break;
            }
            case R.id.settings_fadeback: {
                Intent intent = new Intent(SettingsActivity.this, MoorWebCenter.class);
                OtherParams otherParams = new OtherParams();
                // getUsr may be null, and the nickname is then left unset. For shop "A" and user
                // "B" the nickname is "A  B", with two spaces.
                if (MzdkApplication.getInstance().getUsr() != null) {
                    otherParams.setNickName(MzdkApplication.getInstance().getUsr().getShopName() + "  " + MzdkApplication.getInstance().getUsr().getUserName());
                }
                try {
                    // The params are serialized to JSON and then URL-encoded as UTF-8 under
                    // "OpenUrl". If this throws, the trace is printed and the screen still starts,
                    // without the extra.
                    intent.putExtra("OpenUrl", URLEncoder.encode(JSON.toJSONString(otherParams), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
                break;
            }
            case R.id.profile_password: {
                Intent intent;
                // Checked in order: a logged-in user edits the password, a stored tempToken leads
                // to verification, and otherwise a toast is shown before mobile login.
                if (MzdkApplication.getInstance().isLogin()) {
                    intent = new Intent(SettingsActivity.this, ModifyPasswordActivity.class);
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(SettingsActivity.this, AccountVerifyActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(SettingsActivity.this, MobileLoginActivity.class);
                    }
                }
                startActivity(intent);
                break;
            }
            case R.id.settings_account: {
                if (MzdkApplication.getInstance().isLogin()) {
                    // Users on probation get a confirm dialog instead of the bindUserStatus
                    // routing.
                    if (MzdkApplication.getInstance().getUsr().isProbation()) {
                        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);

                        rxDialogSureCancel.setSureListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A missing userRealStatus defaults to "PASS", which matches none
                                // of the first three checks and so falls through to LoginActivity.
                                if (!MzdkApplication.getInstance().isRealPass()) {
                                    String userRealStatus = PreferenceUtils.getString("userRealStatus", "PASS");
                                    if ("REGISTERED_NO_COMMOIT".equals(userRealStatus)) {
                                        Intent intent = new Intent(SettingsActivity.this, AuthEnterpriseActivity.class);
                                        intent.putExtra("action", Action.ADD);
                                        startActivity(intent);

                                    } else if ("DISABLED".equals(userRealStatus)) {
                                        Utils.showToast("您的账号已被禁用");
                                    } else if ("WAIT_AUDIT".equals(userRealStatus) || "NOT_PASS".equals(userRealStatus)) {
                                        Intent intent = new Intent(SettingsActivity.this, AccountVerifyActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    // Only this branch cancels the dialog itself; the other
                                    // branches start a screen or toast and leave it shown.
                                    Intent intent = new Intent(SettingsActivity.this, AuthEnterpriseActivity.class);
                                    intent.putExtra("action", Action.ADD);
                                    startActivity(intent);
                                    rxDialogSureCancel.cancel();
                                }
                            }
                        }).setTitle("申请审核认证，通过后可继续使用")
                                .setContent("目前处于试用期，无法使用该功能")
                                .setSure("提交审核").show();
                    } else {
                        // Non-probation users are routed by the status string the application
                        // object holds.
                        bindUserStatus(MzdkApplication.getInstance().getUserStatus());
                    }


                } else {
                    // Same split as the password row, but without the toast before mobile login.
                    if (!TextUtils.isEmpty(tempToken)) {
                        startActivity(new Intent(SettingsActivity.this, AccountVerifyActivity.class));
                    } else {
                        startActivity(new Intent(SettingsActivity.this, MobileLoginActivity.class));
                    }
                }
                break;
            }
            case R.id.profile_unregister: {
                startActivity(new Intent(SettingsActivity.this, UnRegisterActivity.class));
                break;
            }
            case R.id.action_logout: {
                // logout only starts an asynchronous request and does not wait for it, so the IM
                // logout and doExit run straight away.
                logout();
                IMHelper.getInstance().logout();
                doExit();
                break;
            }
        }
    }


    /**
     * Maps a status string to a screen; null or any unlisted value does nothing. Here
     * "REGISTERED_NO_COMMOIT" opens UserUnpassActivity, while the probation dialog sends the same
     * status to AuthEnterpriseActivity. "PASS" opens enterprise auth in EDIT mode and passes the
     * current token.
     */
    public void bindUserStatus(String userRealStatus) {
        if ("REGISTERED_NO_COMMOIT".equals(userRealStatus)) {
            Intent intent = new Intent(SettingsActivity.this, UserUnpassActivity.class);
            intent.putExtra("action", Action.ADD);
            startActivity(intent);

        } else if ("DISABLED".equals(userRealStatus)) {
            Utils.showToast("您的账号已被禁用");
        } else if ("WAIT_AUDIT".equals(userRealStatus) || "NOT_PASS".equals(userRealStatus)) {
            Intent intent = new Intent(SettingsActivity.this, AccountVerifyActivity.class);
            startActivity(intent);
        } else if ("PASS".equals(userRealStatus)) {
            Intent intent = new Intent(SettingsActivity.this, AuthEnterpriseActivity.class);
            intent.putExtra("action", Action.EDIT);
            intent.putExtra("AuthToken", MzdkApplication.getInstance().getToken());
            startActivity(intent);
        }
    }

    private void logout() {
        // When getInstanse returns null no request is sent, but the caller still goes on to
        // doExit.
        RestClient client = RestClient.getInstanse(this);
        if (client != null) {
            client.logout(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {

                }

                @Override
                public void onError(Throwable e) {

                }

                // Only completion shows the toast; errors and emitted values are ignored.
                @Override
                public void onComplete() {
                    Utils.showToast("退出成功");
                }
            });
        }
    }

    private void clearCache() {
        // The background delete starts only when text is shown. The toast and the blanked text
        // follow at once, without waiting for the thread.
        if (!TextUtils.isEmpty(mCacheText.getText())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUtils.clearAllCache(SettingsActivity.this);
                }
            }).start();
        }
        Utils.showToast(R.string.delete_cache_success);
        mCacheText.setText("");
    }

    private void refreshCacheSize() {
        // Computed on the calling thread, and the returned string is shown as it is.
        String size = FileUtils.getTotalCacheSize(this);

        mCacheText.setText(size);
    }

    private void doExit() {
        // Order: application exit, blank the tempToken, tempUserId and authType preferences, clear
        // the club-user flag, drop the registered login and main screens, open LoginActivity, then
        // finish this one.
        MzdkApplication.getInstance().doExit();
        PreferenceUtils.saveString("tempToken", "");
        PreferenceUtils.saveString("tempUserId", "");
        PreferenceUtils.saveString("authType", "");
        MzdkApplication.getInstance().saveClubUser(false);
        closePage();
        startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Removes entries by class name from ExitApplication; this activity is not among them and is
     * finished by doExit instead.
     */
    private void closePage() {
        ExitApplication.removeActivity(LoginActivity.class.getName());
        ExitApplication.removeActivity(RegisteredActivity.class.getName());
        ExitApplication.removeActivity(MobileLoginActivity.class.getName());
        ExitApplication.removeActivity(MainActivity.class.getName());
    }
}
