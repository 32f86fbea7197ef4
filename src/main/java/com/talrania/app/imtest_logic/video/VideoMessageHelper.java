/*
 * Lets the user record a video or choose one, then copies it into the app cache and hands the copy
 * to a listener. showVideoSource opens a two-item dialog and starts the matching system screen
 * under captureRequestCode. The hosting activity then passes the result Intent to
 * onCaptureVideoResult. That method resolves a display name, streams the content into a new .mp4
 * in the cache folder, and calls the listener only after the whole copy succeeded. A failed copy
 * deletes the partial file and shows a toast.
 */
package com.talrania.app.imtest_logic.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Lets the user record a video or choose one, copies it into the cache folder and reports the file.
 */
public class VideoMessageHelper {
    /**
     * Receives the cached copy and the best display name found for it.
     */
    public interface VideoMessageHelperListener {
        void onVideoPicked(File videoFile, String displayName);
    }

    private final Activity activity;
    private final VideoMessageHelperListener listener;

    public VideoMessageHelper(Activity activity, VideoMessageHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Offers recording or choosing. Both answers are a content Uri, so both come back under
     * captureRequestCode; pickRequestCode belongs to the album screen, which this build lacks.
     */
    public void showVideoSource(int pickRequestCode, int captureRequestCode) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍摄视频", "从相册选择"}, (d, which) -> {
                    Intent intent;
                    if (which == 0) {
                        intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    } else {
                        intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*").addCategory(Intent.CATEGORY_OPENABLE);
                    }
                    activity.startActivityForResult(intent, captureRequestCode);
                })
                .show();
    }

    public void onCaptureVideoResult(Intent data) {
        // A cancelled screen gives null data or a null Uri, and then nothing happens at all, not
        // even a toast.
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return;
        }
        // The last path segment of the Uri is the fallback name; a non-null DISPLAY_NAME from the
        // resolver replaces it, and any query error keeps the fallback.
        String displayName = uri.getLastPathSegment();
        try (Cursor c = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                displayName = c.getString(0);
            }
        } catch (Exception e) {
            // keep the name from the Uri
        }
        // A random UUID with its dashes removed (32 hex characters) plus ".mp4" gives a new name
        // on each call, whatever the real format.
        File file = new File(activity.getCacheDir(), UUID.randomUUID().toString().replace("-", "") + ".mp4");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream. A null stream from
            // openInputStream fails here and lands in the catch.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            // Removes the partly written copy before reporting the failure.
            file.delete();
            Toast.makeText(activity, "视频读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only after a complete copy, so the listener never sees a half-written file.
        listener.onVideoPicked(file, displayName);
    }
}
