// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.common.media.imagepicker;

import com.netease.nim.uikit.common.media.imagepicker.loader.GlideImageLoader;
import com.netease.nim.uikit.common.media.imagepicker.loader.ImageLoader;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();
    private final ImageLoader imageLoader = new GlideImageLoader();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
