package com.melrovan.commonlib.helper;

import android.content.Context;
import android.content.pm.PackageManager;

import com.melrovan.commonlib.base.BaseApplication;

public class PackageUtils {

    /** The installed version name, "" when the package manager does not know it. */
    public static String getVersion() {
        Context context = BaseApplication.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
