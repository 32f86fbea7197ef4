/*
 * Shows one training video and its details. onCreate wires the views and click handlers, takes a
 * material's id from the launching intent and requests the full detail. callback parses the JSON
 * "model" object, and fillVideo stores it in mMaterial and shows the title, date, cover image and
 * an HTML detail page. Play and share do nothing until mMaterial is set. Rotation comes from the
 * player's full-screen control and from back presses; onConfigurationChanged then resizes the
 * player and hides or restores the header.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.boredream.bdvideoplayer.BDVideoView;
import com.boredream.bdvideoplayer.bean.IVideoInfo;
import com.boredream.bdvideoplayer.listener.SimpleOnVideoControlListener;
import com.boredream.bdvideoplayer.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.TrainingMaterial;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.ScrollWebView;
import com.melrovan.commonlib.dialog.CustomProgressDialog;

import org.json.JSONObject;

public class VideoDetailActivity extends AppCompatActivity implements IRequestCallback {

    public static final String EXTRA_VIDEO_INFO = "extraVideoInfo";
    private ImageView videoBG;
    private ImageView videoPlay;

    private BDVideoView videoView;

    private ScrollWebView scrollWebView;

    private View headView;
    private ImageView imageView;
    private LinearLayout share_lin;
    private TextView titleTv;
    private TextView dateTv;
    /**
     * Set only by fillVideo from the server response and null until then; the play and share
     * handlers return early while it is null.
     */
    private TrainingMaterial mMaterial;

    /**
     * Created lazily by startProgressDialog and reused for later requests; released in onDestroy.
     */
    protected CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);

        // Must run after setContentView because it looks up the back button; it also lets content
        // draw under the status bar.
        adjustStatusBar();
        videoView =  (BDVideoView) findViewById(R.id.video_view);
        headView = findViewById(R.id.video_head_view);
        scrollWebView = (ScrollWebView) findViewById(R.id.scrollWebView);
        share_lin =(LinearLayout) findViewById(R.id.share_lin);

        videoBG = (ImageView) findViewById(R.id.video_image_view);
        videoPlay = (ImageView) findViewById(R.id.video_play_btn);

        // Share stays hidden until fillVideo knows whether the material is VIP.
        share_lin.setVisibility(View.GONE);
        videoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMaterial == null) {
                    return;
                }
                // Cover and play button are hidden so the player surface shows; the anonymous
                // video info reads mMaterial when asked, so title and path come from the loaded
                // detail.
                videoPlay.setVisibility(View.GONE);
                videoBG.setVisibility(View.GONE);
                videoView.startPlayVideo(new IVideoInfo() {

                    @Override
                    public String getVideoTitle() {
                        return mMaterial.getTitle() ;
                    }

                    @Override
                    public String getVideoPath() {
                        return mMaterial.getUrl();
                    }
                });
            }
        });
        share_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing is allowed only for a loaded, non-VIP material, matching the visibility
                // fillVideo gives the share button.
                if(mMaterial!=null){
                    if(mMaterial.isVip()){
                        return;
                    }
                }else{
                    return;
                }


                Intent intent = new Intent(VideoDetailActivity.this, ShareActivity.class);
                intent.putExtra(ShareActivity.SHARE_IMG_URL, mMaterial.getPicUrl());
                intent.putExtra(ShareActivity.SHARE_TITLE, mMaterial.getTitle());
                intent.putExtra(ShareActivity.SHARE_URL, mMaterial.getShareUrl());
                intent.putExtra(ShareActivity.SHARE_TEXT, mMaterial.getDescription());
                startActivity(intent);
            }
        });

        // Content is laid out under the status bar, so a fixed-height header grows by the status
        // bar height, e.g. a 48px header with a 24px status bar becomes 72px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Utils.setDarkMode(this, false, headView);
            int statusBarHeight = Utils.getStatusBarHeight(this);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headView
                    .getLayoutParams();
            layoutParams.height = layoutParams.height + statusBarHeight;
            headView.setLayoutParams(layoutParams);
        }

        videoView.setOnVideoControlListener(new SimpleOnVideoControlListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onFullScreen() {
                // Only rotates the screen; the player and header layout change happens in
                // onConfigurationChanged.
                DisplayUtils.toggleScreenOrientation(VideoDetailActivity.this);
            }

            @Override
            public void onRetry(int status) {

            }
        });

        titleTv = findViewById(R.id.title_tv);
        dateTv = findViewById(R.id.date_tv);

        // Only the id of the passed material is used; every displayed field comes from the detail
        // response, so the extra must be present.
        TrainingMaterial material = getIntent().getParcelableExtra(EXTRA_VIDEO_INFO);
        requestMaterialDetail(material.getId());
    }

    /**
     * Shows the dialog and then sends the request; the request code 1 comes back as the method
     * argument of callback, which does not check it.
     */
    private void requestMaterialDetail(String id){
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("metarialId", id);
        HttpRequestManager.sendRequestTask("app/quanzi/training/detail", params, 1, this);
    }

    @Override
    public void callback(ResponseData data, int method) {
        // A response that arrives while the activity is finishing is dropped, so no dialog or view
        // is touched.
        if (isFinishing()) {
            return;
        }
        stopProgressDialog();

        if (data.isErrorCaught()) {
            Utils.showToast(data.getErrorMessage());
        } else {
            // The detail object sits under the "model" key of the JSON result.
            JSONObject obj = data.getJsonResult().optJSONObject("model");
            fillVideo(new TrainingMaterial(obj));
        }
    }

    /**
     * Stores the material for the play and share handlers and fills every visible field from it.
     */
    private void fillVideo(TrainingMaterial material){
        mMaterial = material;
        if(material.isVip()){
            share_lin.setVisibility(View.GONE);
        }else{
            share_lin.setVisibility(View.VISIBLE);
        }
        videoView.setVisibility(View.VISIBLE);
        titleTv.setText(material.getTitle());

        String dateStr= material.getCreateTime();
        // A value longer than 10 characters is cut to its first 10, so a 19-character timestamp
        // keeps only its leading 10; shorter ones pass unchanged, and a null is appended to the
        // prefix as the text "null".
        if(!TextUtils.isEmpty(dateStr)){
            if (dateStr.length() > 10)
                dateStr = dateStr.substring(0, 10);
        }
        dateTv.setText("更新日期：" + dateStr);


        Glide.with(this).load(material.getPicUrl()).into(videoBG);
        // The descriptive body is a web page keyed by the material id, not a field of the
        // response.
        String url = "https://api.training.example/wap/quanzi/training/h5detail?id=" + material.getId();

        scrollWebView.loadUrl(url);
    }

    /**
     * Wires the back button and gives it a top margin equal to the status bar height.
     */
    private void adjustStatusBar(){
        imageView = findViewById(R.id.video_back_btn);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //竖屏返回上一个界面
                if(DisplayUtils.isPortrait(VideoDetailActivity.this)){
                    finish();
                }else{
                    //横屏且未锁定时切回竖屏
                    if(!videoView.isLock()){
                        DisplayUtils.toggleScreenOrientation(VideoDetailActivity.this);
                    }

                }
            }
        });
        // On Lollipop and later the status bar becomes transparent with layout under it; on KitKat
        // a translucent status flag does the same, so both need the back button pushed down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                );
            } else {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            int statusBarHeight = Utils.getStatusBarHeight(this);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            imageView.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//切换为竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Restores the status bar margin that the landscape branch set to zero.
            setbackBar();
            headView.setVisibility(View.VISIBLE);
            layoutParams.height = Utils.dp2px(200);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//切换为横屏
            //全屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams backBtnParams = (RelativeLayout.LayoutParams) imageView
                    .getLayoutParams();
            backBtnParams.setMargins(0, 0, 0, 0);
            imageView.setLayoutParams(backBtnParams);
            headView.setVisibility(View.GONE);
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        videoView.setLayoutParams(layoutParams);
        // Called after the new layout params so the video surface is refit to the player's new
        // size.
        videoView.adjustSurfaceView();
    }

    /**
     * Repeats the window and margin setup of adjustStatusBar without re-registering the click
     * listener.
     */
    private void setbackBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                );
            } else {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            int statusBarHeight = Utils.getStatusBarHeight(this);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            imageView.setLayoutParams(layoutParams);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Forwards the lifecycle so the player pauses and resumes with the activity.
        videoView.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        videoView.onStart();
    }


    @Override
    protected void onDestroy() {
        // Also removes the activity from ExitApplication and dismisses the dialog so it does not
        // outlive its window.
        super.onDestroy();
        videoView.onDestroy();
        ExitApplication.removeActivity(this);
        stopProgressDialog();
        mProgressDialog = null;
    }

    @Override
    public void onBackPressed() {
        // In landscape back never leaves the activity: it rotates to portrait, or does nothing
        // while the player is locked.
        if(DisplayUtils.isPortrait(this)){
            super.onBackPressed();
        }else{
            if(!videoView.isLock()){
                DisplayUtils.toggleScreenOrientation(this);
            }
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    public void startProgressDialog() {
        // No dialog is shown for an activity that is going away; a call while already showing does
        // nothing.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}
