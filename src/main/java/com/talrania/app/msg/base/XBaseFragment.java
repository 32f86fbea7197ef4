/*
 * Gives fragments a shared base that inflates the layout id from setContentView once and keeps
 * that root in mView across view recreation. onAttach records the host as context and activity.
 * onCreateView inflates or reuses the cached view and rebinds ButterKnife each time. onDestroyView
 * unbinds and detaches the view so a later onCreateView can attach it again. Permission helpers
 * mirror the activity base and route results to two overridable hooks.
 */
package com.talrania.app.msg.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrania.app.msg.util.XLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.functions.Consumer;

public abstract class XBaseFragment extends RxFragment {
    protected View mView;
    protected Context mContext = null;
    protected Activity mActivity = null;
    protected FragmentActivity mFragmentActivity = null;
    protected Unbinder mUnbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mActivity = activity;

        // mFragmentActivity stays null when the host is a plain Activity.
        if (activity instanceof FragmentActivity) {
            mFragmentActivity = (FragmentActivity) activity;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Detaching the kept root here lets a later onCreateView return the same view without an
        // already-has-a-parent error.
        if (mView != null) {
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            // Inflated with a null parent, so root layout params from the XML are not applied;
            // initData runs only on this first inflation, never when the cached view is reused.
            mView = inflater.inflate(setContentView(), null);
            initData();
        } else {
            /*缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。*/
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        // Bound on every call because onDestroyView unbinds.
        mUnbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected abstract int setContentView();

    protected void initData() {
    }

    protected void requestPermissions(String... permissions) {
        // requireActivity throws when the fragment is not attached, so these helpers must be
        // called only while it is attached.
        RxPermissions rxPermissions = new RxPermissions(requireActivity());
        rxPermissions.requestEach(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    XLog.d(this, "同意：" + permission.name);
                    onPermissionGranted(permission);
                } else {
                    XLog.d(this, "拒绝：" + permission.name);
                    onPermissionDenied(permission);
                }
            }
        });
    }

    protected boolean checkPermission(String permission) {
        RxPermissions rxPermissions = new RxPermissions(requireActivity());
        return rxPermissions.isGranted(permission);
    }

    protected void onPermissionGranted(Permission permission) {

    }

    protected void onPermissionDenied(Permission permission) {

    }

    public Activity getmActivity() {
        return mActivity;
    }
}
