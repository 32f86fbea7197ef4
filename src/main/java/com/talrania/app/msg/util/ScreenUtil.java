/*
 * Reads the system display size in pixels once, when the class loads. The values are not refreshed
 * afterwards, for example when the screen rotates.
 */
package com.talrania.app.msg.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels.
 */
public class ScreenUtil {

    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();

    public static int screenWidth = METRICS.widthPixels;
    public static int screenHeight = METRICS.heightPixels;
    /**
     * The shorter side, so 1080 for a 1080 × 2340 screen.
     */
    public static int screenMin = Math.min(screenWidth, screenHeight);
}
