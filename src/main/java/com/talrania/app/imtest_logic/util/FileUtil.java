/*
 * Storage, file-name and bitmap helpers with no shared state. Saving a bitmap goes through
 * compressScale, which downsamples toward 512 pixels on the longer side and then hands off to
 * compressBitmapToData for a quality loop toward 100 KB. compressBitmap is a separate byte-level
 * loop with a caller-chosen KB limit. The path helpers work on the text after the last slash or
 * dot. A content URI is copied into the app cache dir as a file. The permission pair checks and
 * requests all-files access on Android 11 and later.
 */
package com.talrania.app.imtest_logic.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.RequiresApi;

import com.talrania.app.msg.util.XUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    public static boolean isSDMounted() {
        // Returns true only for the fully mounted state; read-only and all other states give
        // false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public static final File getSystemPictureFile(Context context) {
        File targetDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Only the last level is created here; missing parent directories are not.
        if (!targetDir.exists()) {
            targetDir.mkdir();
        }
        return targetDir;
    }

    /**
     * Example name: /alnolio/Photo-IMG_yyyyMMdd_HHmmss.jpg. Two calls within the same second
     * give the same name.
     */
    @SuppressLint("SimpleDateFormat")
    public static String generateTempImageFileName() {
        Date date = new Date(System.currentTimeMillis());
        // Locale.US keeps the digits ASCII whatever the device language; the quoted IMG is literal
        // text.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.US);
        return "/alnolio/Photo-" + dateFormatter.format(date) + ".jpg";
    }


    /**
     * 保存bitmap为文件
     */
    public static boolean saveBitmap2File(Bitmap bitmap, File path) {
        FileOutputStream fos = null;
        // A null bitmap returns false before any directory is made.
        if (bitmap == null) {
            return false;
        }
        File dir = path.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            fos = new FileOutputStream(path);
            // The file receives the downsampled, size-limited bitmap rather than the input, and
            // compressing it at quality 100 only re-encodes it.
            bitmap = compressScale(bitmap);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The finally block flushes and closes before this value reaches the caller, and a
            // failure there is swallowed, so true means nothing threw while opening and writing.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (Exception e2) {

                }
            }
        }
        return false;
    }

    /**
     * 压缩位图大小和长宽
     */
    public static Bitmap compressScale(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The check below uses integer KB: an encode of exactly 1,048,576 bytes counts as 1024 and
        // is not re-encoded at 80, while one of 1025 KB is.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
        if ((baos.toByteArray().length / 1024) > 1024) {
            baos.reset();// 重置baos即清空baos
            bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);// 以80的质量压缩，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设为true，只读取宽高
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // decoded, so this bitmap is not used.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 512f;// 这里设置高度为512f
        float ww = 512f;// 这里设置宽度为512f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Example: 2048x1024 gives be = 2048/512 = 4, and 1500x800 gives 2 after truncation; a
        // square image, or one whose longer side is at most 512, keeps be = 1.
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        // BitmapFactory uses a power of two at or below this value, so be = 3 decodes at one half.
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        // This decode reads a fresh stream, because the bounds pass consumed the first one.
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        //这里对于压缩后的图片重新做了长宽限制，图片较小时并没有压缩，所以对于压缩后的图片在做一次压缩大小的判断
        return compressBitmapToData(bitmap);
    }

    /**
     * 压缩位图大小
     */
    public static Bitmap compressBitmapToData(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Quality starts at 100 and then tries 90, 80 and so on down to 0. The loop ends once the
        // encode is at most 100 KB or after the quality-0 attempt, so the result can still be
        // larger.
        int options = 90;
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        // The returned bitmap is decoded from the final JPEG bytes, so it carries that quality
        // loss.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }


    /**
     * Returns encoded bytes rather than a bitmap; defaultSize is in KB and is compared as a float.
     */
    public static byte[] compressBitmap(Bitmap bitmap, float defaultSize) {
        if (bitmap == null) {
            return null;
        }
        int quality = 100;
        // 原图文件大小
        float bitmapSize = getSizeOfBitmap(bitmap);
        // getSizeOfBitmap truncates to whole KB, so a 100.9 KB PNG passes a limit of 100 here.
        if (bitmapSize <= defaultSize) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return XUtils.bmpToByteArray(bitmap, true);
        }
        // The first encode is PNG; every later one is WEBP, at 96, 92 and so on down to 4.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        while (baos.toByteArray().length / 1024.0F > defaultSize) { // 循环判断压缩后图片是否大于defaultSize kb,大于继续压缩
            quality -= 4;// 每次都减少4
            // When quality reaches 0 the loop stops, and the last WEBP bytes, at quality 4, are
            // returned even if they are still over the limit.
            if (quality <= 0) {
                break;
            }
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.WEBP, quality, baos);// 这里压缩quality%，把压缩后的数据存放到baos中
        }

        byte[] indata = baos.toByteArray();

        return indata;
    }

    private static long getSizeOfBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray().length / 1024;
    }

    /**
     * Example: "/a/b/c.jpg" gives "c.jpg"; a path ending in a slash, one with no slash, null and
     * "" come back unchanged.
     */
    public static String getFileNameFromPath(String path) {
        String filename = path;
        if (filename != null && filename.length() > 0) {
            int i = filename.lastIndexOf('/');
            if (i > -1 && i < filename.length() - 1) {
                filename = filename.substring(i + 1);
            }
        }
        return filename;
    }

    public static boolean hasExtentsion(String filename) {
        // Example: "a.jpg" and ".jpg" count as having an extension; "a." and "a" do not.
        int dotPos = filename.lastIndexOf('.');
        if (0 <= dotPos && dotPos < filename.length() - 1) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Returns only the part after the last dot, so "a.tar.gz" gives "gz"; no dot, a trailing dot,
     * null or "" give an empty string.
     */
    public static String getExtensionName(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            if (dot > -1 && dot < filename.length() - 1) {
                return filename.substring(dot + 1);
            }

        }

        return "";
    }

    public static boolean deleteFile(String path) {
        // true means no exception was thrown, including when the file was absent; the result of
        // delete() does not feed into it.
        boolean status;
        try {
            File f = new File(path);
            if (f.exists()) {
                f.delete();
            }
            status = true;
        } catch (Exception e) {
            status = false;
        }

        return status;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static File uriToFileApiQ(Uri uri, Context context) {
        File file = null;
        if (uri == null) return null;
        // File URIs map straight to their path and content URIs are copied; any other scheme
        // returns null.
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver contentResolver = context.getContentResolver();
            // The name is the current time plus a random 1000 to 2000 ms, followed by the
            // extension MimeTypeMap gives for the resolver's MIME type.
            long stamp = System.currentTimeMillis() + Math.round((1 + Math.random()) * 1000);
            String fileName = stamp + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            File cache = context.getCacheDir();
            File newFile = new File(cache.getAbsolutePath(), fileName);
            // try-with-resources closes both streams; if an IOException occurs before file is set,
            // the method returns null.
            try (InputStream is = contentResolver.openInputStream(uri);
                 FileOutputStream fos = new FileOutputStream(newFile)) {
                FileUtils.copy(is, fos);
                // 复制成功后即返回该文件，即使关闭流失败
                file = newFile;

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;

    }

    /**
     * 获取是否有app 管理所有文件权限
     */
    public static boolean isHasManagerPermission() {
        // Android 11 and later report the real all-files grant. On Android 10 the legacy-storage
        // result is read but true is returned, as on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //如果是Android 11 及以上就特殊判断
            return Environment.isExternalStorageManager();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.isExternalStorageLegacy();
            return true;
        } else {
            return true;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static void requestManagerPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intent.setData(uri);
            // 458 is the request code the calling activity receives in onActivityResult.
            activity.startActivityForResult(intent, 458);
        }
    }

    /**
     * Returns whatever getFrameAtTime gives for the file; setDataSource failures reach the caller
     * after release has run.
     */
    public static Bitmap getVideoThumb(String filePath) {
        // MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        //的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // 根据文件路径获取缩略图
            media.setDataSource(filePath);
            // 获得第一帧图片
            Bitmap mBitmap = media.getFrameAtTime();
            return mBitmap;
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
