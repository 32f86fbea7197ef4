package com.talrania.app.msg.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open IM activities.
 */
public class XAppManager {

    private static final XAppManager INSTANCE = new XAppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static XAppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Removes the activity from the stack and finishes it if it is still open. */
    public void finishActivity(Activity activity) {
        if (activity != null && activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
