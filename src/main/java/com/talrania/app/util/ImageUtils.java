package com.talrania.app.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public class ImageUtils {

    /** Saves the bitmap as a JPEG in the gallery; true when written. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + "_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    /** Lowers the JPEG quality until the image is at most maxKb kilobytes: the JPEG bytes (thumbnails for WeChat). */
    public static byte[] compressBitmap(Bitmap bitmap, float maxKb) {
        return compress(bitmap, maxKb);
    }

    private static byte[] compress(Bitmap bitmap, float maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024f > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    public static byte[] bitmapToByte(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) bitmap.recycle();
        return out.toByteArray();
    }

    /** The whole content of the scroll view, as one bitmap on a white background. */
    public static Bitmap scrollViewScreenShot(NestedScrollView scrollView) {
        return scrollViewScreenShot(scrollView, false);
    }

    /** @param white true: the background is painted white before the content. */
    public static Bitmap scrollViewScreenShot(NestedScrollView scrollView, boolean white) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (white) canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /** What the view shows now, as a bitmap. */
    public static Bitmap shareWxViewBp(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
