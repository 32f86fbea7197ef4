/*
 * Loads a model into an ImageView through Glide, using the view's own context so the request
 * follows that context's lifecycle. The placeholder resource is shown while loading and also when
 * loading fails.
 */
package com.talrania.app.msg.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading of the IM screens: a url, file, bytes or resource into a view, with a placeholder.
 */
public class GlideUtil {

    public static void setImage(Object model, ImageView imageView, int placeholder) {
        Glide.with(imageView.getContext()).load(model)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * override asks Glide to decode at the given width and height, in pixels, instead of the
     * view's size.
     */
    public static void setImageOverrideSize(Object model, ImageView imageView, int placeholder, int width, int height) {
        Glide.with(imageView.getContext()).load(model)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).override(width, height))
                .into(imageView);
    }

    /**
     * Uses no placeholder or error image.
     */
    public static void showDrawableImage(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }
}
