/*
 * Fragment counterpart of BaseActivity for lazily loaded fragments. onCreate renames TAG to the
 * concrete class, creates a Gson for subclasses and builds the loading popup and dialog that
 * processStart and processDismiss use. The login interceptors and toast helpers work as in
 * BaseActivity, launching LoginActivity from mContext when UserInfoManager reports no login.
 */
package com.talrania.app.msg.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.dialog.LoadingDialog;

public abstract class BaseFragment extends XBaseLazyLoadFragment {
    protected String TAG="BaseFragment";
    protected final String CODE_OK = "200";
    protected String noMoreData="暂无消息哦";
    protected String netWorkError="网络错误，请稍后再试";
    protected LoadingDialog loadingDialog;
    protected BasePopupView popProcess;
    protected Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass named FooFragment logs as "FooFragment"; the field initializer's value only
        // lasts until this line.
        this.TAG=this.getClass().getSimpleName();
        this.gson=new Gson();
        // Both are built once here; processStart or processDismiss before onCreate would hit a
        // null popProcess.
        this.popProcess= new XPopup.Builder(mContext).asLoading();
        this.loadingDialog=new LoadingDialog(mActivity,R.style.LoadingDialogTheme);
    }



    protected void processDismiss(){
        this.popProcess.dismiss();
    }
    protected void processStart(){
        this.popProcess.show();
    }

    /**
     * 对控件进行空view或者失败view的显示隐藏操作
     * @param emptyView
     * @param text
     * @param isShow
     * @param isFailure
     */
    protected void setEmptyOrErrorView(View emptyView, String text, boolean isShow,boolean isFailure) {
        // Only isShow and isFailure both true show anything: a failure toast with text.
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
        // When not logged in, dstClass is not opened afterwards; the caller must start it again
        // after login.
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
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        boolean isLogin = userInfoManager.isLogin();

        // Returning false lets callers stop early after the login screen is launched.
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
        XUtils.showFailureToast(mContext.getString(R.string.not_login_please_to_do));
    }

    protected <T extends View> T findView(int id) {
        // Searches under mView; T is inferred from the assignment, e.g. TextView tv =
        // findView(id), so an id of another view type throws ClassCastException at the call site.
        return mView.findViewById(id);
    }
}
