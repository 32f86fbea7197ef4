/*
 * Shows a shareable page: the title comes from the "name" extra, the WebView loads the "url"
 * extra, and a QR image plus the user's display name appear only for a six-character name. Each of
 * the three action buttons takes a fresh screenshot of the whole NestedScrollView into the shared
 * bitmap field. That screenshot is then either saved to the gallery or handed to the inherited
 * shareImgByWx, with false for share_friends and true for share_friends_circle.
 */
package com.talrania.app.home.university;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.BaseShareActivity;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.ImageUtils;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.X5WebView;

public class ShareUniversityActivity extends BaseShareActivity {
    private String name;
    private String url;
    private X5WebView webView;
    private TextView title;
    /**
     * Holds only the latest screenshot, since every button click overwrites it.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_university);
        Utils.setDarkMode(this, true);

        // getStringExtra gives null when the extra is absent, and the length checks here and in
        // initView would then throw, so callers must always pass "name".
        name = getIntent().getStringExtra("name");
        title = findViewById(R.id.title);
        title.setText(name);

        // Both conditions are needed: a user object to read the name and token from, and the
        // six-character name that initView also uses to show these views. With no user, a
        // six-character name still makes the views visible, but they are left unfilled.
        if (MzdkApplication.getInstance().getUsr() != null && name.length() == 6) {
            // The user name and token are sent as query parameters, and Glide loads the returned
            // image into the erweima view.
            GlideUtil.setImage(this, "https://api.acme.example/app/club/qrcode?userName="
                    + MzdkApplication.getInstance().getUsr().getUserName() + "&token="
                    + MzdkApplication.getInstance().getToken(), (ImageView) findViewById(R.id.erweima));
            ((TextView)findViewById(R.id.textView14)).setText(StringUtils.isEmpty(MzdkApplication.getInstance().getUsr().getNickname()) ?
                    MzdkApplication.getInstance().getUsr().getUserName() : MzdkApplication.getInstance().getUsr().getNickname());
        }

        url = getIntent().getStringExtra("url");

        webView = findViewById(R.id.webView);
        webView.loadUrl(url);

        findViewById(R.id.bottom_btn).setOnClickListener(v-> {
            // The capture happens at click time, so it includes whatever the WebView has rendered
            // by then.
            bitmap = ImageUtils.scrollViewScreenShot((NestedScrollView)findViewById(R.id.scrollView));
            // The file name is the name followed by the current milliseconds, so a name "ABCDEF"
            // at millis 42 gives "ABCDEF42". A toast appears only when saving returns true, and a
            // failure shows nothing.
            if (ImageUtils.saveImageToGallery(ShareUniversityActivity.this, bitmap,
                    name + System.currentTimeMillis())) {
                Utils.showToast("保存成功！");
            }
        });
        findViewById(R.id.share_friends).setOnClickListener(v-> {
            bitmap = ImageUtils.scrollViewScreenShot((NestedScrollView)findViewById(R.id.scrollView));
            shareImgByWx(false, bitmap);
        });
        findViewById(R.id.share_friends_circle).setOnClickListener(v->{
            bitmap = ImageUtils.scrollViewScreenShot((NestedScrollView)findViewById(R.id.scrollView));
            shareImgByWx(true, bitmap);
        });
        findViewById(R.id.back).setOnClickListener(v-> finish());

        initView();
    }

    private void initView() {
        // All four views share the same six-character test, so they are always shown or hidden
        // together.
        findViewById(R.id.erweima).setVisibility(name.length() == 6 ? View.VISIBLE : View.GONE);
        findViewById(R.id.textView14).setVisibility(name.length() == 6 ? View.VISIBLE : View.GONE);
        findViewById(R.id.textView15).setVisibility(name.length() == 6 ? View.VISIBLE : View.GONE);
        findViewById(R.id.view).setVisibility(name.length() == 6 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the reference lets the last screenshot be collected; the bitmap is not recycled
        // here.
        bitmap = null;
    }
}
