package com.talrania.app.msg.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talrania.app.MzdkApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a picture down to at most 1280 px a side and stores it as a JPEG of quality 80 in the cache.
 */
public class ImageCompressUtil {

    public interface OnCompressListener {
        void onCompressed(File file);
    }

    private static final int MAX_SIDE = 1280;

    /** Hands the compressed file to the listener; the original when it can't be decoded or written. */
    public void compress(String path, OnCompressListener listener) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            listener.onCompressed(new File(path));
            return;
        }
        File out = new File(MzdkApplication.getInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (IOException e) {
            out = new File(path);
        }
        listener.onCompressed(out);
    }
}
