/*
 * Shows a full-screen pager over a list of image URLs, with a 1-based "n/total" counter and a save
 * button. startImageList puts the URLs and the start index into the intent; initData reads them
 * back, builds the pager adapter and jumps to the start page without animation. currentPosition
 * follows the shown page, so the counter and the save action use the same index. Saving loads the
 * current URL as a bitmap through Glide and passes it to XUtils.saveImageToGallery.
 */
package com.talrania.app.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrania.app.R;
import com.talrania.app.msg.adapter.ImagePreViewAdapter;
import com.talrania.app.msg.adapter.PhotoViewPager;
import com.talrania.app.msg.util.XUtils;
import com.netease.nim.uikit.common.media.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String IMGS = "imgs";
    private static final String POSITION = "currentPosition";
    private PhotoViewPager viewPager;
    private TextView tv_index;
    private TextView tv_save;
    private ImagePreViewAdapter adapter;
    /**
     * Index of the shown page. It is set from the intent, then updated by the page listener.
     */
    private int currentPosition;
    private List<String> imgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        initView();
        initData();
    }


    private void initView() {
        viewPager = (PhotoViewPager) findViewById(R.id.viewPager);
        tv_index = (TextView) findViewById(R.id.tv_index);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);

    }

    private void initData() {
        //获取从上一页面传递过来的数据
        Intent intent = getIntent();
        // Defaults to 0 when the caller gave no position.
        currentPosition = intent.getIntExtra(POSITION, 0);
        // The counter uses the size of this list, so the caller must supply it.
        imgs = intent.getStringArrayListExtra(IMGS);
        //创建ViewPager的适配器对象
        adapter = new ImagePreViewAdapter(imgs, this);
        //设置适配器
        viewPager.setAdapter(adapter);
        //设置当前的页面
        viewPager.setCurrentItem(currentPosition, false);
        // Adds one for display: with a start index of 0 and three images, this shows "1/3".
        tv_index.setText((currentPosition + 1) + "/" + imgs.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the save button pointed at the page now on screen.
                currentPosition = position;
                tv_index.setText((currentPosition + 1) + "/" + imgs.size());
            }
        });
    }

    public static void startImageList(Context context, int position, ArrayList<String> imagesList) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra(IMGS, imagesList);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_save) {
            // Saves the image at the page currently shown, not the start page.
            String mImageUrl = imgs.get(currentPosition);
                    Glide.with(this)
                            .asBitmap()
                            .load(mImageUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    // Called only after Glide finishes decoding; if the load
                                    // fails, nothing is saved.
                                    XUtils.saveImageToGallery(bitmap);
                                }
                            });

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared image picker's memory cache when this screen closes.
        ImagePicker.getInstance().getImageLoader().clearMemoryCache();
    }


}
