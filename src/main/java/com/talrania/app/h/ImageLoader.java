package com.talrania.app.h;

import android.widget.ImageView;

import com.talrania.app.util.GlideUtil;

/**
 * Shows a picture from its URL, with the placeholder until it has loaded.
 */
public class ImageLoader {

    public static void display(String url, ImageView view, int placeholder) {
        GlideUtil.setImage(url, view, placeholder);
    }
}
