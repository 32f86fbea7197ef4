/*
 * Provides the settings screen: about page, cache size and clearing, push toggle, share, account
 * and password entry, and logout. onCreate wires the clicks and restores the push toggle from the
 * "acceptPush" preference. onResume recomputes the cache size and shows logout only when the user
 * is logged in or a tempToken is stored. The account and password taps route by the same ordered
 * check: full login first, then tempToken, then the mobile login screen. Logout signs out of
 * analytics, clears the session and two preferences, removes four tracked activities, and opens
 * LoginActivity.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.bean.Action;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.tinker.MzdkApplicationContext;
import com.talrania.app.util.FileUtils;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

public class SettingsActivity extends BaseActivity
        implements View.OnClickListener {
    private TextView mCacheText;
    private View mLogout;
    private TextView newVersionFlagTv;
    private TextView newVersionToastTv;
    private View acceptPushBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        findViewById(R.id.settings_about).setOnClickListener(this);
        findViewById(R.id.settings_cache).setOnClickListener(this);

        findViewById(R.id.settings_share).setOnClickListener(this);
        findViewById(R.id.settings_huang_jin).setOnClickListener(this);
        findViewById(R.id.profile_password).setOnClickListener(this);
        findViewById(R.id.settings_account).setOnClickListener(this);
        findViewById(R.id.settings_huang_jin).setVisibility(View.GONE);

        acceptPushBtn = findViewById(R.id.accept_push);
        acceptPushBtn.setOnClickListener(this);

        mLogout = findViewById(R.id.action_logout);
        mLogout.setOnClickListener(this);

        mCacheText = (TextView) findViewById(R.id.settings_cache_text);

        // acceptPush defaults to true, so a fresh install shows push as on. The toggle in onClick
        // keeps this preference and the button's selected state in step.
        if(PreferenceUtils.getBoolean("acceptPush", true)) {
            acceptPushBtn.setSelected(true);
        } else {
            acceptPushBtn.setSelected(false);
        }

        //版本比较
        TextView versionTv = (TextView)findViewById(R.id.current_version);
        versionTv.setText("当前版本：" + Utils.getVersion());
        String latestVersion = PreferenceUtils.getString("latestVersion", "0");
        if(latestVersion.compareTo(Utils.getVersion()) > 0) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, so the label picks up cache growth while the screen was away
        // and replaces the blank text left by clearCache.
        refreshCacheSize();

        // Logout also shows for a session that holds only a tempToken, so doExit can clear that
        // token. INVISIBLE keeps the button's layout space.
        if (MzdkApplicationLike.getInstance().isLogin() || !TextUtils.isEmpty(PreferenceUtils.getString("tempToken", ""))) {
            mLogout.setVisibility(View.VISIBLE);
        } else {
            mLogout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Read once per click. The account and password branches use it to spot a session that has
        // a temporary token but no full login.
        String tempToken = PreferenceUtils.getString("tempToken", "");
        switch (v.getId()) {

            case R.id.action_logout:
                MobclickAgent.onEvent(this,"我的_设置中退出按钮");
                doExit();
                break;
            case R.id.settings_account:
                MobclickAgent.onEvent(this,"我的_用户名点击");
                Intent intent;
                // A logged-in user edits enterprise details, with Action.EDIT and the current
                // token passed as AuthToken. A tempToken holder verifies the account first, and
                // anyone else goes to mobile login.
                if(MzdkApplicationLike.getInstance().isLogin()) {
                    intent = new Intent(this, AuthEnterpriseActivity.class);
                    intent.putExtra("action", Action.EDIT);
                    intent.putExtra("AuthToken", MzdkApplicationLike.getInstance().getToken());
                } else if (!TextUtils.isEmpty(tempToken)) {
                    intent = new Intent(this, VerifyAccountActivity.class);
                } else {
                    intent = new Intent(this, MobileLoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.profile_password:
                MobclickAgent.onEvent(this,"我的_修改密码");
                // Same order of checks as the account row. Only the no-session case shows a toast
                // before opening mobile login.
                if(MzdkApplicationLike.getInstance().isLogin()) {
                    intent = new Intent(this, ModifyPasswordActivity.class);
                } else if (!TextUtils.isEmpty(tempToken)) {
                    intent = new Intent(this, VerifyAccountActivity.class);
                } else {
                    Utils.showToast("请先登录");
                    intent = new Intent(this, MobileLoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.settings_cache:
                clearCache();
                break;
            case R.id.accept_push:
                // The new state comes from the stored preference, not from the button's selected
                // state.
                boolean currentEnabled = PreferenceUtils.getBoolean("acceptPush", true);
                // Both callback methods are empty, so the button and preference change at once,
                // whatever the push service reports.
                IUmengCallback iUmengCallback = new IUmengCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String code, String message) {
                    }
                };
                if(currentEnabled) {
                    acceptPushBtn.setSelected(false);
                    PushAgent.getInstance(MzdkApplicationContext.application).disable(iUmengCallback);
                    PreferenceUtils.saveBoolean("acceptPush", false);
                } else {
                    acceptPushBtn.setSelected(true);
                    PushAgent.getInstance(MzdkApplicationContext.application).enable(iUmengCallback);
                    // Turning push back on also calls onAppStart on the push agent; turning it off
                    // makes no such call.
                    PushAgent.getInstance(MzdkApplicationContext.application).onAppStart();
                    PreferenceUtils.saveBoolean("acceptPush", true);
                }
                break;
            case R.id.settings_about:
                startAbout();
                break;
            case R.id.settings_share:
                intent = new Intent(this, ShareActivity.class);
                startActivity(intent);
                break;
            case R.id.settings_huang_jin:
                intent = new Intent(this, HuangJinActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void startAbout() {
        // The relative path is resolved by Utils.getRealUrl. WebViewActivity receives the page
        // title, load_type 3 and the url.
        String url = Utils.getRealUrl("app/cms/view?mark=app-about");
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("name", getString(R.string.settings_about));
        intent.putExtra("load_type", 3);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void clearCache() {
        // The background clearing starts only while the size label is non-empty. Because the label
        // is blanked below, a second tap before the next onResume only repeats the toast. The
        // toast and blank label appear at once, before the thread finishes.
        if (!TextUtils.isEmpty(mCacheText.getText())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImageLoaderUtil.getImageLoader().clearMemoryCache();
                    FileUtils.clearAllCache(SettingsActivity.this);
                }
            }).start();
        }

        Utils.showToast(R.string.delete_cache_success);
        mCacheText.setText("");
    }

    private void refreshCacheSize() {
        // getTotalCacheSize returns display text, which goes straight into the label on the main
        // thread.
        String fileSizeStr = FileUtils.getTotalCacheSize(this);
        mCacheText.setText(fileSizeStr);
    }

    private void doExit() {
        // tempToken and authType are cleared so that later session checks in onResume and onClick
        // find no session. closePage runs before the new LoginActivity is started, so its removals
        // act on earlier instances, not on the one opened here.
        MobclickAgent.onProfileSignOff();
        MzdkApplicationLike.getInstance().doExit();
        PreferenceUtils.saveString("tempToken", "");
        PreferenceUtils.saveString("authType", "");

        closePage();

        Intent loginPage = new Intent(this, LoginActivity.class);
        startActivity(loginPage);
        finish();
    }

    private void closePage() {
        // Activities are named by class name for ExitApplication. Any other screen that must go on
        // logout has to be added here.
        ExitApplication.removeActivity(LoginActivity.class.getName());
        ExitApplication.removeActivity(RegisteredActivity.class.getName());
        ExitApplication.removeActivity(MobileLoginActivity.class.getName());
        ExitApplication.removeActivity(MainActivity.class.getName());
    }
}
