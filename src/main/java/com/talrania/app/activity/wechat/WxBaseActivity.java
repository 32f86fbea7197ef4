/*
 * Base activity that places each subclass layout inside R.layout.activity_base, under a shared
 * toolbar and status-bar view. It registers with ExitApplication on create and removes itself on
 * destroy. It starts and pauses analytics sessions with the activity, and on each resume turns
 * push on or off from the "push_message_enable" preference. It also owns a single reusable
 * progress dialog. Subclasses show the dialog with startProgressDialog(), and the default request
 * callback dismisses it.
 */
package com.talrania.app.activity.wechat;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talrania.app.R;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.dialog.CustomProgressDialog;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.tinker.MzdkApplicationContext;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

public class WxBaseActivity extends AppCompatActivity implements IRequestCallback {

    protected CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApplication.addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The base layout is installed first, so the toolbar, status-bar view and container exist
        // before the subclass content is added.
        super.setContentView(R.layout.activity_base);
        final View statusBarView = findViewById(R.id.position_view);
        Utils.adjustStatusBar(this, statusBarView);
        // This overload is the only one of the three that calls setDarkMode.
        Utils.setDarkMode(this,true, statusBarView);
        // Inflating with a null parent drops the layout's own root layout params.
        // setMobileContentView replaces them with MATCH_PARENT.
        setMobileContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(R.layout.activity_base);
        final View statusBarView = findViewById(R.id.position_view);
        Utils.adjustStatusBar(this, statusBarView);
        setMobileContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(R.layout.activity_base);
        final View statusBarView = findViewById(R.id.position_view);
        Utils.adjustStatusBar(this, statusBarView);
        setMobileContentView(view);
    }

    private void setMobileContentView(View view) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FrameLayout container = (FrameLayout) findViewById(R.id.base_container);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Index 0 places the content beneath any views the container already holds.
        container.addView(view, 0, layoutParams);
    }

    public void showActionbar() {
        getSupportActionBar().show();
    }

    /**
     * Also hides the divider line below the toolbar. showActionbar() does not restore it.
     */
    public void hiddenActionbar() {
        getSupportActionBar().hide();
        findViewById(R.id.base_line).setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Push defaults to enabled when the preference has never been saved. The setting is
        // applied again on each resume.
        boolean pushEnable = PreferenceUtils.getBoolean("push_message_enable", true);
        IUmengCallback callback = new IUmengCallback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String code, String message) {

            }
        };
        if (pushEnable) {
            PushAgent.getInstance(MzdkApplicationContext.application).enable(callback);
        } else {
            PushAgent.getInstance(MzdkApplicationContext.application).disable(callback);
        }
        PushAgent.getInstance(MzdkApplicationContext.application).onAppStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoaderUtil.getImageLoader().clearMemoryCache();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.removeActivity(this);
        // Dismissing here keeps a showing dialog from outliving its window.
        stopProgressDialog();
        mProgressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // RESULT_OK is set before finishing, so a caller started for a result sees success
                // after the home button.
                setResult(RESULT_OK);
                finish();
            }
            break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void callback(ResponseData response, int requestType) {

        if (this != null && !isFinishing()) {
            stopProgressDialog();
        }
    }

    /**
     * The dialog is created once and reused. It is skipped while finishing, is not shown twice,
     * and a touch outside it does not cancel it.
     */
    public void startProgressDialog() {
        if (!isFinishing()) {
            if (mProgressDialog == null) {
                mProgressDialog = new CustomProgressDialog(this);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
