/*
 * Static helpers over one private SharedPreferences file, looked up through BaseApplication's
 * context on every call, so they need the application's onCreate to have run first. Writes use
 * apply(), which changes the in-memory values at once and writes to disk in the background.
 * Versioned keys get the installed version name as a suffix. The arrival-notice ids are kept as a
 * string set that each change reads, copies and writes back whole.
 */
package com.melrovan.commonlib.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrovan.commonlib.base.BaseApplication;
import com.melrovan.commonlib.helper.PackageUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's session store: one SharedPreferences file holding token, userStatus, tempUserId,
 * tempToken, loginType, httpUrl, Privacy and the other flags.
 */
public class PreferenceUtils {

    private static final String PREFS_NAME = "mzdk_prefs";
    private static final String KEY_CART_NUMBER = "cartNumber";
    private static final String KEY_IS_SELLER = "isSeller";
    private static final String KEY_ARRIVE = "arriveRemindSkuIds";

    protected static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static int getCartNumber() {
        return prefs().getInt(KEY_CART_NUMBER, 0);
    }

    public static void saveCartNumber(int number) {
        prefs().edit().putInt(KEY_CART_NUMBER, number).apply();
    }

    public static void setIsSeller(boolean isSeller) {
        saveBoolean(KEY_IS_SELLER, isSeller);
    }

    /** A value kept for the installed app version only: another version reads the default. */
    public static String getStringVersion(String key, String defValue) {
        // Example: key "guide" with version "2.1" reads "guide_2.1"; after an update to "2.2" the
        // lookup misses and defValue comes back. When the version is unknown, PackageUtils gives
        // "", and the key becomes "guide_".
        return getString(key + "_" + PackageUtils.getVersion(), defValue);
    }

    public static void saveStringVersion(String key, String value) {
        saveString(key + "_" + PackageUtils.getVersion(), value);
    }

    /** SKU ids that have an arrival notice set. */
    private static Set<String> arriveIds() {
        // The set from getStringSet must not be changed in place, so a copy is returned; callers
        // change the copy and store it as a new set.
        return new LinkedHashSet<>(prefs().getStringSet(KEY_ARRIVE, new LinkedHashSet<String>()));
    }

    public static void saveArriveAllStr(String skuId) {
        Set<String> ids = arriveIds();
        // An id that is already present changes nothing, since the set holds each id once.
        ids.add(skuId);
        prefs().edit().putStringSet(KEY_ARRIVE, ids).apply();
    }

    public static boolean isArriveSaved(String skuId) {
        return arriveIds().contains(skuId);
    }

    public static void clearArriveMindItem(String skuId) {
        Set<String> ids = arriveIds();
        // An id that is not in the set leaves it as it was, and the unchanged set is still written
        // back.
        ids.remove(skuId);
        prefs().edit().putStringSet(KEY_ARRIVE, ids).apply();
    }

    public static void clearArriveRemindData() {
        // Removes the whole key, so arriveIds() then falls back to an empty set.
        remove(KEY_ARRIVE);
    }
}
