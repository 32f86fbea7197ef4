package com.talrania.app.util;

import android.app.Activity;

/** Fluent status bar set-up: with(activity).init() draws the page under a transparent bar. */
public class StatusBarUtils {

    private final Activity activity;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public void init() {
        com.melrovan.commonlib.helper.StatusBarUtils.adjustStatusBar(activity);
    }
}
