package com.talrania.app.msg.constants;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.talrania.app.MzdkApplication;

import java.io.File;

/**
 * Every path below is fixed once, when the class loads, and rests on the no-argument
 * getDiskCacheDir, so it always points under the external storage root. The Context overloads are
 * not used by these fields.
 */
public class FilePathConstants {
	/**
	 * 文件目录
	 */
	public static String file_root = getDiskCacheDir();

	public static String appImgPath = file_root  + "/images/";
	/**
	 * Reads MzdkApplication.getInstance() during class loading, so the application instance must
	 * exist before this class is first touched.
	 */
	public static String appCachePath = file_root  + "/"+ MzdkApplication.getInstance().getPackageName()+"/";
	public static String appDownloadPath = file_root  + "/download/";
	public static String appTimLogPath = file_root  + "/tim_log/";

	/**
	 * Get the external storage directory.
	 *
	 * @return The external storage dir as a path
	 */
	private static String getDiskCacheDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * Get a usable cache directory (external if available, internal
	 * otherwise).
	 *
	 * @param context The context to use
	 * @return The cache dir as a path
	 */
	private static String getDiskCacheDir(Context context) {
		return getDiskCacheDir(context, checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE));
	}

	/**
	 * Get a usable cache directory (external if available, internal
	 * otherwise).
	 *
	 * @param context The context to use
	 * @param hasPermission true when enabled WRITE_EXTERNAL_STORAGE, otherwise false
	 * @return The cache dir as a path
	 */
	private static String getDiskCacheDir(Context context, boolean hasPermission) {
		if (hasPermission) {
			boolean externalStorageAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
			boolean externalStorageRemovable = Environment.isExternalStorageRemovable();
			// External storage is also chosen when it is not mounted but is non-removable.
			if (externalStorageAvailable || !externalStorageRemovable) {
				return getDiskCacheDir();
			}
			return context.getCacheDir().getPath();
		}
		return context.getCacheDir().getPath();
	}

	/**
	 * Check whether or not you have specific permissions
	 *
	 * @param permissions permissions
	 * @return true which means you got the permissions
	 */
	private static boolean checkPermission(Context context, String... permissions) {
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();
		for (String permission : permissions) {
			// Stops at the first denied permission. An empty permission list gives true.
			if (PackageManager.PERMISSION_DENIED == pm.checkPermission(permission, packageName)) {
				return false;
			}
		}
		return true;
	}

	public static String getPicRootPath() {
		File shareDir = new File(appImgPath);
		// The path is returned whether or not mkdirs manages to create the directories.
		if (!shareDir.exists()) {
			shareDir.mkdirs();
		}
		return appImgPath;
	}



	public static String getAppCachePath() {
		File shareDir = new File(appCachePath);
		if (!shareDir.exists()) {
			shareDir.mkdirs();
		}
		return appCachePath;
	}


}
