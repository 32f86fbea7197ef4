/*
 * Loads remote images into ImageViews through Picasso. Both methods show the banner placeholder
 * while loading and on error, and decode as RGB_565, which uses two bytes per pixel instead of
 * four.
 */
package com.talrania.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.talrania.app.R;
import com.squareup.picasso.Picasso;

public class PicassoUtil {

    public static void setRoundImage(Context c,String url,ImageView imageView) {
        // An empty URL skips the request and leaves the view's current image as it is. No rounding
        // transform is applied here.
        if (!StringUtils.isEmpty(url)) {
                    Picasso.with(c)
                            .load(url)
                                .placeholder(R.drawable.img_banner_default)
                                .error(R.drawable.img_banner_default)
                            .config(Bitmap.Config.RGB_565)
                            .into(imageView);
        }

    }

    public static void setResizeImage(Context c,String url,ImageView imageView,int width,int height) {
        // This method has no empty-URL check. The bitmap is resized to width by height and
        // centre-cropped to fill that box.
        Picasso.with(c)
                .load(url)
                .placeholder(R.drawable.img_banner_default)
                .error(R.drawable.img_banner_default)
                .config(Bitmap.Config.RGB_565)
                .resize(width,height).centerCrop()
                .into(imageView);
    }

}
