/*
 * Gives activities a shared base: onCreate sets mContext, mActivity and a Gson instance and
 * registers the activity with XAppManager, and permission requests report through two overridable
 * hooks.
 */
package com.talrania.app.msg.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.talrania.app.msg.util.XAppManager;
import com.talrania.app.msg.util.XLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.functions.Consumer;

public abstract class XBaseActivity extends RxAppCompatActivity {
    protected Context mContext = null;
    public Activity mActivity = null;
    protected Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        gson = new Gson();
        XAppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the framework's own teardown, pairing with addActivity in onCreate.
        XAppManager.getAppManager().finishActivity(this);
    }

    /**
     * requestEach emits one result per requested name, so a hook runs once for each. Inside the
     * consumer, this is the anonymous Consumer, and that is what XLog.d receives.
     */
    protected void requestPermissions(String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(this);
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

    public boolean checkPermission(String permission) {
        RxPermissions rxPermissions = new RxPermissions(this);
        return rxPermissions.isGranted(permission);
    }

    /**
     * Empty by default; override to react to each granted permission.
     */
    protected void onPermissionGranted(Permission permission) {

    }

    protected void onPermissionDenied(Permission permission) {

    }


}
