package com.talrania.app.c;

import com.talrania.app.crash.ExitApplication;

/**
 * The open screens by class name: BaseActivity keeps each one in ExitApplication while it lives.
 */
public class ActivityStack {

    /** Finishes the open screen of that class, if there is one. */
    public static void finishActivity(String className) {
        ExitApplication.removeActivity(className);
    }
}
