/*
 * Measures and empties the app's internal and external cache directories. folderSize adds up file
 * lengths recursively, and deleteChildren removes everything under a directory but keeps the
 * directory itself. Both treat a null or missing directory as empty. formatSize turns the byte
 * total into text.
 */
package com.talrania.app.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/** The app's caches (internal and external cache dirs): size and clearing. */
public class FileUtils {

    /** Total cache size as "0K", "1.5MB", ... */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and folderSize
        // then counts that directory as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A directory is emptied before it is deleted because File.delete fails on a non-empty
            // directory; failed deletes are not reported.
            if (child.isDirectory()) deleteChildren(child);
            child.delete();
        }
    }

    static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        // Anything under 1024 bytes shows as "0K".
        if (kb < 1) return "0K";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kb;
        int unit = 0;
        // The value is divided by 1024 for each unit step, up to TB. 1572864 bytes is 1536 KB,
        // which becomes 1.5 MB and prints as "1.50MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
