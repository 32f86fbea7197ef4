package com.talrania.app.util;

import android.content.Context;
import android.graphics.Bitmap;

public class SaveUtils {

    /** Saves the bitmap in the gallery; true when written. */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        return ImageUtils.saveImageToGallery(context, bitmap, "IMG");
    }
}
