/*
 * Base screen for the message module's activities. onCreate sets a white status bar with dark
 * icons, renames TAG to the concrete class and builds the loading popup and dialog that subclasses
 * show and hide. Subclasses call one of the header setups once their layout is in place, since
 * each looks views up by id in the current content view. The addNotLoginInterceptor overloads read
 * UserInfoManager's login flag and open LoginActivity instead of the requested screen when it is
 * false.
 */
package com.talrania.app.msg.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.dialog.LoadingDialog;

public class BaseActivity extends XBaseActivity {
    protected String TAG="BaseActivity";
    protected final String CODE_OK = "200";
    protected final String noMoreData="暂无消息哦";
    protected final String netWorkError="网络错误，请稍后再试";
    protected BasePopupView popProcess;
    protected LoadingDialog loadingDialog;
    protected ImmersionBar mImmersionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged at error level under a fixed tag, so every activity start is listed under
        // "current activity" in logcat.
        Log.e("current activity",this.getClass().getSimpleName());
        initImmersionBar();
        // TAG is overwritten after the bar setup, so a subclass named FooActivity logs as
        // "FooActivity"; the field initializer's value only lasts until this line.
        this.TAG=this.getClass().getSimpleName();
        // Built once per instance here; processShow and processDismiss use popProcess and would
        // hit null if called before onCreate.
        this.popProcess= new XPopup.Builder(this).asLoading();
        this.loadingDialog=new LoadingDialog(this,R.style.LoadingDialogTheme);

    }

    private void initImmersionBar() {
        mImmersionBar=ImmersionBar.with(this);
        // fitsSystemWindows pads content below the status bar and fills it with white;
        // statusBarDarkFont asks for dark icons, with 0.2f as the bar alpha ImmersionBar applies
        // where dark icons aren't supported.
        mImmersionBar.fitsSystemWindows(true,R.color.white).statusBarDarkFont(true,0.2f);
        // None of the settings above take effect until init() is called.
        mImmersionBar.init();

    }

    protected void processShow(){
        this.popProcess.show();
    }
    protected void processDismiss(){
        this.popProcess.dismiss();
    }

    protected boolean isCompatible(int api) {
        // True when the device runs API level api or newer, e.g.
        // isCompatible(Build.VERSION_CODES.M) on an API 30 device returns true.
        return android.os.Build.VERSION.SDK_INT >= api;
    }

    /**
     * Empty by default; it runs on every text change of each EditText registered through
     * addEditTextListener, so subclasses override it to re-check their inputs.
     */
    protected void isEditTextEmpty(){

    }

    protected void addEditTextListener(EditText editText){
        // Each call adds a new watcher, so registering the same field twice runs the hook twice
        // per change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only onTextChanged forwards to the hook; the before and after callbacks do
                // nothing.
                isEditTextEmpty();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     *
     * @param title 顶部标题
     */
    protected void initHeadView(String title){
        // Every header setup needs iv_back and tv_title in the layout; if either is missing,
        // findViewById returns null and the next call throws NullPointerException.
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        // The title is looked up through the xpopupext library's R class, so the layout must
        // declare an id named tv_title.
        TextView tvTitle = findViewById(com.lxj.xpopupext.R.id.tv_title);
        tvTitle.setText(title);
    }
    /**
     * @param title 顶部标题
     * @param tv 右侧文字
     * @param listener 右侧点击事件
     */
    protected void initHeadView(String title, String tv, View.OnClickListener listener){
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        TextView tvTitle = findViewById(com.lxj.xpopupext.R.id.tv_title);
        tvTitle.setText(title);
        // tv_right is not made visible here, unlike tv_finish and iv_right in the other setups, so
        // the layout must already show it.
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setOnClickListener(listener);
        tvRight.setText(tv);
    }

    protected TextView initHeadFinishView(String title, String tv, View.OnClickListener listener){
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        TextView tvTitle = findViewById(com.lxj.xpopupext.R.id.tv_title);
        tvTitle.setText(title);
        TextView tvFinish = findViewById(R.id.tv_finish);
        // tv_finish is forced visible and returned so the caller can change its text or enabled
        // state later.
        tvFinish.setVisibility(View.VISIBLE);
        tvFinish.setOnClickListener(listener);
        tvFinish.setText(tv);
        return tvFinish;
    }
    protected TextView initHeadFinishView(String title, String tv, View.OnClickListener listener,View.OnClickListener onClickListener){
        // Unlike the other setups, the back arrow runs the caller's listener instead of finish(),
        // so the screen decides whether to close.
        findViewById(R.id.iv_back).setOnClickListener(listener);
        TextView tvTitle = findViewById(com.lxj.xpopupext.R.id.tv_title);
        tvTitle.setText(title);
        TextView tvFinish = findViewById(R.id.tv_finish);
        tvFinish.setVisibility(View.VISIBLE);
        tvFinish.setOnClickListener(onClickListener);
        tvFinish.setText(tv);
        return tvFinish;
    }
    protected void initHeadView(String title,  View.OnClickListener listener){
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        TextView tvTitle = findViewById(com.lxj.xpopupext.R.id.tv_title);
        tvTitle.setText(title);
        ImageView ivRight = findViewById(R.id.iv_right);
        // iv_right is forced visible and keeps whatever image the layout gives it.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(listener);
    }

    /**
     * 初始化带图标右侧按钮的 headView
     * @param title 顶部标题
     * @param right 右侧图标
     * @param listener 右侧点击事件
     */
    protected void initHeadView(String title, int right,  View.OnClickListener listener){
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        TextView tvTitle = findViewById(com.lxj.xpopupext.R.id.tv_title);
        tvTitle.setText(title);
        ImageView ivRight = findViewById(R.id.iv_right);
        ivRight.setVisibility(View.VISIBLE);
        // right is a drawable resource id, resolved through mActivity.
        ivRight.setImageDrawable(ContextCompat.getDrawable(mActivity, right));
        ivRight.setOnClickListener(listener);
    }


    /**
     * 初始化 搜索的 headView
     */
    protected void initSearchHeadView(View.OnClickListener listener ){
        // Only the search header's back arrow, iv_back_2, is wired here.
        findViewById(R.id.iv_back_2).setOnClickListener(view -> finish());

    }
    /**
     * 对控件进行空view或者失败view的显示隐藏操作
     * @param emptyView
     * @param text
     * @param isShow
     * @param isFailure
     */
    protected void setEmptyOrErrorView(View emptyView, String text, boolean isShow,boolean isFailure) {
        // Only isShow and isFailure both true have an effect: a failure toast with text. Every
        // other combination does nothing.
        if (isShow) {
            if(isFailure){
                  XUtils.showFailureToast(text);
            }
        }
    }


    /**
     * 跳转Activity    自带登录拦截 - 便宜方法
     *
     * @param {Class} dstClass
     */
    protected void addNotLoginInterceptor(Class<? extends BaseActivity> dstClass)
    {
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        // When not logged in, only LoginActivity opens and dstClass is not opened afterwards; the
        // caller must start it again after login.
        if(!userInfoManager.isLogin())
        {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        else
        {
            startActivity(new Intent(mContext, dstClass));
        }
    }

    /**
     * 登录拦截 - 便宜方法，未登录时跳转登录页
     *
     * @return {boolean} 是否已经登录
     */
    protected boolean addNotLoginInterceptor()
    {
        // 若用户未登录
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        boolean isLogin = userInfoManager.isLogin();
        // Returns false after launching LoginActivity so callers can stop early, e.g. if
        // (!addNotLoginInterceptor()) return;.
        if(!isLogin)
        {
            startActivity(new Intent(mContext, LoginActivity.class));
            return false;
        }
        return true;
    }


    /**
     * 弹出文字提示
     *
     */
    protected void showLoginToast()
    {
        // Reads the not_login_please_to_do string resource.
        XUtils.showFailureToast(getString(R.string.not_login_please_to_do));
    }
}
