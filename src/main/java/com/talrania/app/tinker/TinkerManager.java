/*
 * Installs Tinker with the default reporters and adds two safeguards that keep their counts in the
 * "tinker_manager" SharedPreferences. initFastCrashProtect chains an uncaught-exception handler.
 * While a patch is loaded, it counts crashes that come within 10 seconds of start, per patch
 * version, and cleans the patch on the third. installTinker runs once per process. With upgrade
 * retry on, its patch listener records each received patch path and how many times that path was
 * received. After installing, it submits that patch again if the file still exists and fewer than
 * three receipts are recorded. setTinkerApplicationLike must be called before fast crashes can be
 * counted, and setUpgradeRetryEnable must be called before installTinker.
 */
package com.talrania.app.tinker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.ApplicationLike;

import java.io.File;

/**
 * Installs Tinker once. A loaded patch that crashes the app within 10 s of its start three times
 * is cleaned; with upgrade retry on, a received patch is applied again at the next start, at most
 * three times, while its file is still there.
 */
public class TinkerManager {
    private static final String PREFS = "tinker_manager";
    private static final long FAST_CRASH_MS = 10000;
    private static final int MAX_TIMES = 3;

    /**
     * The crash handler reads this field at crash time; while it is null, no crash is counted.
     */
    private static ApplicationLike applicationLike;
    /**
     * This flag is set only after TinkerInstaller.install returns, so a second call in the same
     * process returns early.
     */
    private static boolean installed;
    private static boolean upgradeRetryEnable;

    public static void setTinkerApplicationLike(ApplicationLike like) {
        applicationLike = like;
    }

    public static void setUpgradeRetryEnable(boolean enable) {
        upgradeRetryEnable = enable;
    }

    public static void initFastCrashProtect() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // The field is read once so that the checks and the cleanup all use the same
                // instance.
                ApplicationLike like = applicationLike;
                // Only crashes with a patch loaded and less than FAST_CRASH_MS after start are
                // counted. A crash 4000 ms after start counts; one at 12000 ms does not.
                if (like != null && TinkerApplicationHelper.isTinkerLoadSuccess(like)
                        && SystemClock.elapsedRealtime() - like.getApplicationStartElapsedTime() < FAST_CRASH_MS) {
                    SharedPreferences prefs = prefs(like.getApplication());
                    // The key includes the current patch version, so each patch version keeps its
                    // own count.
                    String key = "fast_crash_" + TinkerApplicationHelper.getCurrentVersion(like);
                    int crashes = prefs.getInt(key, 0) + 1;
                    // The first and second fast crashes only count up. The third reaches MAX_TIMES
                    // and cleans the patch, and that count is still stored.
                    if (crashes >= MAX_TIMES) {
                        TinkerApplicationHelper.cleanPatch(like);
                    }
                    // commit() writes synchronously, so the count is on disk before the previous
                    // handler runs, and that handler may end the process.
                    prefs.edit().putInt(key, crashes).commit();
                }
                // The crash is passed on so the handler that was there before keeps working; if
                // there was none, nothing more happens here.
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }

    public static void installTinker(ApplicationLike like) {
        if (installed) {
            return;
        }
        final Context context = like.getApplication();
        TinkerInstaller.install(like, new DefaultLoadReporter(context), new DefaultPatchReporter(context),
                new DefaultPatchListener(context) {
                    @Override
                    public int onPatchReceived(String path) {
                        if (upgradeRetryEnable) {
                            SharedPreferences prefs = prefs(context);
                            // The same path as last time continues the count, and a new path
                            // restarts it. Receiving a.apk, a.apk, then b.apk stores 1, 2, then 1.
                            int tries = path.equals(prefs.getString("retry_path", null)) ? prefs.getInt("retry_times", 0) : 0;
                            prefs.edit().putString("retry_path", path).putInt("retry_times", tries + 1).commit();
                        }
                        // The default listener's checks and return code decide whether patching
                        // starts; the count above is written whatever that result is.
                        return super.onPatchReceived(path);
                    }
                }, DefaultTinkerResultService.class, new UpgradePatch());
        installed = true;
        if (upgradeRetryEnable) {
            SharedPreferences prefs = prefs(context);
            String path = prefs.getString("retry_path", null);
            // The patch is submitted again only while its file exists and fewer than MAX_TIMES
            // receipts are recorded. With retry_times 2 it is submitted; with 3 it is not.
            if (path != null && new File(path).isFile() && prefs.getInt("retry_times", 0) < MAX_TIMES) {
                TinkerInstaller.onReceiveUpgradePatch(context, path);
            } else if (path != null) {
                prefs.edit().remove("retry_path").remove("retry_times").commit();
            }
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
