/*
 * Base screen for the app's activities. Each setContentView overload loads the shared
 * activity_base frame, installs its toolbar as the support action bar, and puts the caller's
 * content into base_container. onCreate and onDestroy add and remove the activity from
 * ExitApplication as a pair. Both network callback interfaces end up dismissing one progress
 * dialog, which is created lazily and reused, and skip that work once the activity is finishing.
 * Subclasses must call setContentView(int) before setTitle, setRightText, setRightTextOnClick or
 * setShareOnClickListener, because only that overload binds the toolbar views they write to.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.talrania.app.R;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.d.ApiClient;
import com.talrania.app.d.ApiResponse;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.melrovan.commonlib.dialog.CustomProgressDialog;

public class BaseActivity extends AppCompatActivity implements IRequestCallback, ApiClient.Listener {

    /**
     * Bound only in setContentView(int); the View overloads leave these null, so the toolbar
     * helpers would throw NullPointerException after those.
     */
    protected TextView headTitle;
    protected TextView rightText;
    protected ImageView shareIv;
    /**
     * Created on the first startProgressDialog call, reused afterwards, and dropped in onDestroy.
     */
    protected CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy so the ExitApplication registry only holds live
        // screens.
        ExitApplication.addActivity(this);
        Log.e("current activity", this.getClass().getSimpleName());
    }

    @Override
    public void setContentView(int layoutResID) {
        // The requested layout is not installed directly: the base frame is set first, and the
        // requested layout is inflated into its container further down.
        super.setContentView(R.layout.activity_base);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        headTitle = (TextView) findViewById(R.id.toolbar_title);
        shareIv = (ImageView) findViewById(R.id.share_iv);
        rightText = (TextView) findViewById(R.id.toolbar_right_text);
        // getTitle() still returns the activity's own title here, so the toolbar starts with that
        // text until setTitle overrides it.
        headTitle.setText(getTitle());
        View statusTarget = findViewById(R.id.status_target);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a null parent drops the root's layout params; setMobileContentView
        // supplies MATCH_PARENT instead and also calls setSupportActionBar, which is why
        // getSupportActionBar on the next line can be non-null.
        setMobileContentView(inflater.inflate(layoutResID, null));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        //设置状态栏字体颜色为黑色  状态栏颜色为白色
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white).statusBarDarkFont(true,0.2f).init();

    }
    /**
     * Makes the share icon visible and clickable. This needs shareIv, which only
     * setContentView(int) binds.
     */
    public void setShareOnClickListener(View.OnClickListener listener){
        shareIv.setVisibility(View.VISIBLE);
        shareIv.setOnClickListener(listener);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes into the toolbar TextView rather than the framework title, since the toolbar's
        // own title was blanked in setContentView.
        headTitle.setText(title);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(R.layout.activity_base);
        setMobileContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // params is ignored; the view is always added with MATCH_PARENT in both directions.
        super.setContentView(R.layout.activity_base);
        setMobileContentView(view);
    }

    /**
     * 设置右侧按钮的内容
     */
    public void setRightText (String rightT){
        rightText.setText(rightT);
    }


    /**
     * 设置右侧按钮的点击事件
     */
    public void setRightTextOnClick (View.OnClickListener onClickListener){
        rightText.setOnClickListener(onClickListener);
    }

    /**
     * 真实内容区域是base_container
     */
    private void setMobileContentView(final View v) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FrameLayout baseContainer = (FrameLayout) findViewById(R.id.base_container);

        FrameLayout.LayoutParams totalParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Index 0 puts the screen content beneath any children that activity_base already places
        // in base_container.
        baseContainer.addView(v, 0, totalParams);
    }

    public void showActionbar() {
        getSupportActionBar().show();
    }

    public void hiddenActionbar() {
        // Hiding also removes base_line from layout, so no divider is left where the bar was.
        getSupportActionBar().hide();
        findViewById(R.id.base_line).setVisibility(View.GONE);
    }

    public void darkenBackgroud(Float bgcolor){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the whole window's alpha, for example 0.5f for half transparency. A null Float
        // throws on unboxing.
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.removeActivity(this);
        // The dialog is dismissed before its reference is dropped so a showing dialog is not left
        // on a destroyed window.
        stopProgressDialog();
        mProgressDialog = null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in setContentView closes the screen with RESULT_OK. super is
        // still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * @description 请求服务器数据回调
     */
    @Override
    public void callback(ResponseData responseData, int requestType) {
        // A finishing activity skips the dismiss here; onDestroy dismisses the dialog anyway.
        if(isFinishing()){
            return;
        }
        stopProgressDialog();
    }

    public void startProgressDialog() {
        // No dialog is shown on a finishing activity. The isShowing check keeps repeated calls
        // down to a single visible dialog.
        if(isFinishing()){
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 关闭ProgressDialog
     */

    public void stopProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Reply of com.talrania.app.d.ApiClient (the older screens): like callback, it dismisses the
     * progress dialog.
     */
    @Override
    public void onResponse(ApiResponse result, int tag) {
        // Same guard and dismissal as callback, for the ApiClient path.
        if(isFinishing()){
            return;
        }
        stopProgressDialog();
    }

    public void showLoading() {
        startProgressDialog();
    }

    public void hideLoading() {
        stopProgressDialog();
    }

}
