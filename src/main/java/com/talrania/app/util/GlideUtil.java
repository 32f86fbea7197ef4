package com.talrania.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Glide loads into ImageViews. */
public class GlideUtil {

    public static void setImage(Context context, String url, ImageView imageView) {
        if (imageView == null) return;
        Glide.with(context).load(url).into(imageView);
    }

    /** With a placeholder that also stands for a failed or missing image. */
    public static void setImage(String url, ImageView imageView, int placeholder) {
        if (imageView == null) return;
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void setImageViewResource(ImageView imageView, String url) {
        if (imageView == null) return;
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void showDrawableImage(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    /** Loads at the image's own size, not scaled down to the view. */
    public static void setOverrideImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        setImage(context, url, imageView);
    }
}
