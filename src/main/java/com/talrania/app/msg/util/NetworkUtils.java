/*
 * Reports whether the active network is connected, and reports false when there is no
 * ConnectivityManager or no active network.
 */
package com.talrania.app.msg.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a network.
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives the same result as isNetworkConnected.
     */
    public static boolean isNetAvailable(Context context) {
        return isNetworkConnected(context);
    }
}
