/*
 * Pages through a list of image URLs for full-screen preview. Each page inflates a single
 * PhotoView layout and loads its URL through the ImagePicker's shared image loader. Tapping the
 * photo finishes the hosting activity with its exit transition. Destroyed pages cancel their load
 * before removal.
 */
package com.talrania.app.msg.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.talrania.app.R;
import com.netease.nim.uikit.common.media.imagepicker.ImagePicker;
import com.netease.nim.uikit.common.media.imagepicker.loader.GlideImageLoader;
import com.netease.nim.uikit.common.media.imagepicker.loader.ImageLoader;

import java.util.List;

public class ImagePreViewAdapter extends PagerAdapter {

    public static final String TAG = "ImagePreViewAdapter";

    private AppCompatActivity activity;

    private List<String> imageUrls;

    private LayoutInflater inflater;

    public ImagePreViewAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflated page itself is returned as the page key, which isViewFromObject relies on.
        String url = imageUrls.get(position);
        View view = inflater.inflate(R.layout.item_single_image_preview, container, false);
        PhotoView iv_avatar = view.findViewById(R.id.iv_avatar);
        ImagePicker.getInstance().getImageLoader().displayImage(this.activity, url, iv_avatar, new GlideImageLoader.LoadListener() {
            @Override
            public void onLoadSuccess() {

            }

            @Override
            public void onLoadFailed() {

            }
        });
        iv_avatar.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                ActivityCompat.finishAfterTransition(activity);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the request first keeps an unfinished load from landing on a view that has
        // already been removed from the pager.
        if (object instanceof View) {
            ImageLoader imageLoader = ImagePicker.getInstance().getImageLoader();
            imageLoader.clearRequest(((View) object).findViewById(R.id.iv_avatar));
            container.removeView((View) object);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale, so notifyDataSetChanged rebuilds all pages
        // instead of keeping existing ones.
        return POSITION_NONE;
    }

}
