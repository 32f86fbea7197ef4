// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.common.media.imagepicker.loader;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, GlideImageLoader.LoadListener listener);

    void clearMemoryCache();

    void clearRequest(View view);
}
