package com.talrania.app.h;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a new JPEG file in the app's cache dir (for uploads); null when there is no
 * bitmap or the file can't be written.
 */
public class BitmapFileSaver {

    public static File saveToFile(Context context, Bitmap bitmap) {
        if (bitmap == null) return null;
        try {
            File file = File.createTempFile("share", ".jpg", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
