package com.talrania.app.util;

import android.content.Context;

import java.io.File;

/** The app's cache directory for files (images, downloads). */
public class StorageUtil {

    private static String rootPath;

    /** Uses the given path, or the app's cache dir when it is empty; the directory is created. */
    public static void init(Context context, String path) {
        rootPath = path == null || path.isEmpty() ? context.getCacheDir().getAbsolutePath() : path;
        new File(rootPath).mkdirs();
    }

    public static String getRootPath() {
        return rootPath;
    }
}
