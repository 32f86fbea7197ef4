/*
 * Tracks open activities in a static map keyed by class name, each held by a WeakReference so the
 * map alone keeps none alive. The removal methods finish whatever is still referenced, and exitApp
 * finishes all of them, stops HttpRequestManager, clears DataCache, then ends the process.
 */
package com.talrania.app.crash;

import android.app.Activity;

import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.util.DataCache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ExitApplication {

    /**
     * There is one entry per class name, so adding a second instance of the same class overwrites
     * the first, which is then never finished here.
     */
    private static Map<String, WeakReference<Activity>> savedActivities = new HashMap<>();

    public static void addActivity(Activity activity) {
        if (activity != null) {
            WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            savedActivities.put(activity.getClass().getName(), activityWeakReference);
        }
    }

    public static void removeActivity(Activity activity) {
        if (activity != null) {
            removeActivity(activity.getClass().getName());
        }
    }

    public static void removeActivity(String name) {
        WeakReference<Activity> activityWeakReference = savedActivities.get(name);
        if (activityWeakReference != null) {
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                activity.finish();
            }
            savedActivities.remove(name);
        }
    }

    public static void clearActivities() {
        for (Map.Entry<String, WeakReference<Activity>> entry : savedActivities.entrySet()) {
            Activity activity = entry.getValue().get();
            if (activity != null) {
                activity.finish();
            }
        }
        // The map is cleared after the loop rather than trimmed inside it, because removing during
        // HashMap iteration throws ConcurrentModificationException.
        savedActivities.clear();
    }

    public static void exitApp(int code) {
        clearActivities();
        HttpRequestManager.stop();
        DataCache.newInstance().clearData();
        android.os.Process.killProcess(android.os.Process.myPid());
        // Code 1 exits with status 1, and every other value exits with 0.
        if (code == 1) {
            System.exit(1);
        } else {
            System.exit(0);
        }
    }

}
