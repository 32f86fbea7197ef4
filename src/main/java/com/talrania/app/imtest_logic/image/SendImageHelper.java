/*
 * Copies the media returned by a picker result into new .jpg files in the app cache and passes
 * each file to the callback with isOrig false. Picked content URIs come from ClipData when there
 * are several, or from getData when there is one. The number copied is capped by
 * ImagePickerLauncher.lastSelectMax from the last launch. Only when the result has no URIs does it
 * look for a camera bitmap to save as JPEG. The callback receives the files, and nothing here
 * deletes them.
 */
package com.talrania.app.imtest_logic.image;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Turns a picker result into image files in the cache folder (picked content, or the camera's
 * photo) and hands each to the callback.
 */
public class SendImageHelper {
    public interface Callback {
        void sendImage(File file, boolean isOrig);
    }

    public static void sendImageAfterSelfImagePicker(Activity activity, Intent data, Callback callback) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int count = 0;
        for (Uri uri : uris) {
            // The counter rises before the check. With lastSelectMax 2 and three URIs, the first
            // two pass at counts 0 and 1 and the third stops at 2. An item that fails to copy
            // still uses up one slot.
            if (count++ >= ImagePickerLauncher.lastSelectMax) {
                break;
            }
            File file = newFile(activity);
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // The file is handed on only after the whole stream is copied. Any exception,
                // including one thrown by the callback, skips just this item.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                callback.sendImage(file, false);
            } catch (Exception e) {
                // unreadable item: skipped
            }
        }
        // A camera result with no URI carries its picture as a Bitmap under the extras key "data".
        // That key is read only when no picked URIs exist.
        Bitmap photo = uris.isEmpty() && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (photo != null) {
            File file = newFile(activity);
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                callback.sendImage(file, false);
            } catch (Exception e) {
                // could not save the photo
            }
        }
    }

    private static File newFile(Activity activity) {
        // A random UUID with its dashes removed gives a file name that does not collide with
        // earlier ones in the cache folder.
        return new File(activity.getCacheDir(), UUID.randomUUID().toString().replace("-", "") + ".jpg");
    }
}
