/*
 * Status bar helpers: the window draws behind a transparent status bar, a placeholder view gets
 * the bar's height so content starts below it, and the icon colour is switched from API 23 on. The
 * height comes from the framework's dimen resource, and is 0 when it is not found.
 */
package com.melrovan.commonlib.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        // An id of 0 means the resource does not exist; the height is then 0, which collapses the
        // placeholder.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Draws the activity under a transparent status bar. */
    public static void adjustStatusBar(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        // The translucent flag is cleared and the window draws the bar background itself, in the
        // colour set next.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Colour 0 is fully transparent.
        window.setStatusBarColor(0);
        View decor = window.getDecorView();
        // The flags are added to those already set: LAYOUT_FULLSCREEN lets content start under the
        // status bar, and LAYOUT_STABLE keeps the insets fixed while bars show and hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** As above, and gives the placeholder view the status bar's height. */
    public static void adjustStatusBar(Activity activity, View positionView) {
        adjustStatusBar(activity);
        if (activity == null || positionView == null) return;
        ViewGroup.LayoutParams lp = positionView.getLayoutParams();
        // A view that is not yet in a layout has no params and is left as it is.
        if (lp != null) {
            lp.height = getStatusBarHeight(activity);
            positionView.setLayoutParams(lp);
        }
    }

    /** Dark (true) or light status bar icons; the view is the bar's placeholder, kept visible. */
    public static void setDarkMode(Activity activity, boolean dark, View positionView) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // LIGHT_STATUS_BAR makes the icons dark, for a light bar; dark=true sets that bit, false
        // clears only that bit, and the other flags are kept.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
