// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.common.media.imagepicker.loader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader implements ImageLoader {
    public interface LoadListener {
        void onLoadSuccess();

        void onLoadFailed();
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, LoadListener listener) {
        Glide.with(activity).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) listener.onLoadFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) listener.onLoadSuccess();
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        if (com.netease.nim.uikit.api.NimUIKit.getContext() != null) Glide.get(com.netease.nim.uikit.api.NimUIKit.getContext()).clearMemory();
    }

    @Override
    public void clearRequest(View view) {
        Glide.with(view).clear(view);
    }
}
