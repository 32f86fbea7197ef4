/*
 * Wraps the Universal Image Loader singleton. getImageLoader initialises it with the default
 * configuration on first use, and every display or load call goes through it. options turns on
 * memory and disk caching, and unless -1 is passed it sets the same placeholder for loading, an
 * empty URI and failure. displayImageBigBanner and downloadImage use no placeholder.
 */
package com.talrania.app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.melrovan.commonlib.base.BaseApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/** Universal Image Loader, set up on first use with memory and disk caches. */
public class ImageLoaderUtil {

    public static ImageLoader getImageLoader() {
        ImageLoader loader = ImageLoader.getInstance();
        // This is checked on every call, so init runs only once and a configuration that is
        // already in place is kept.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(BaseApplication.getContext()));
        }
        return loader;
    }

    /** A defaultRes of -1 means no placeholder. */
    private static DisplayImageOptions options(int defaultRes) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true);
        if (defaultRes != -1) {
            builder.showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes);
        }
        return builder.build();
    }

    public static void displayImage(String url, ImageView imageView, int defaultRes) {
        getImageLoader().displayImage(url, imageView, options(defaultRes));
    }

    public static void displayImageBigBanner(String url, ImageView imageView) {
        getImageLoader().displayImage(url, imageView, options(-1));
    }

    /** Fetches the image into the caches, for showing later. */
    public static void downloadImage(String url) {
        // No listener gets the bitmap here; only the side effect of filling the caches matters.
        getImageLoader().loadImage(url, options(-1), null);
    }

    /**
     * This blocks the calling thread until the image is loaded or fails.
     */
    public static Bitmap loadImageSync(String url, ImageSize size, int defaultRes) {
        return getImageLoader().loadImageSync(url, size, options(defaultRes));
    }
}
