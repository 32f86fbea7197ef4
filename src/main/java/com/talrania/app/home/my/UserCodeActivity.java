/*
 * Screen that shows the user's code lists and a QR image, both fetched from the server. onCreate
 * sets up two two-column staggered grids with 8dp bottom spacing and links to an invite poster and
 * a help page. A long press saves the drawn QR image to the gallery. initData then sends two
 * requests: one fills the grids from the BUY and INVITE lists, and the other loads the returned
 * image URL into the ImageView through GlideUtil.
 */
package com.talrania.app.home.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talrania.app.R;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.adapter.CodeAdapter;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.UserCodeModel;
import com.talrania.app.home.university.ShareUniversityActivity;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.ImageUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class UserCodeActivity extends AppCompatActivity {
    private ImageView imageView;
    private RecyclerView investCodeRecycler;
    private RecyclerView codeRecycler;
    /**
     * Both adapters stay null until a non-empty list arrives in onNext.
     */
    private CodeAdapter codeAdapter;
    private CodeAdapter investCodeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_code);
        investCodeRecycler = findViewById(R.id.invest_code_list);
        imageView = findViewById(R.id.jwc_erweima);
        codeRecycler = findViewById(R.id.code_list);
        findViewById(R.id.invest_iv).setOnClickListener(v -> {
            Intent intent = new Intent(this, ShareUniversityActivity.class);
            intent.putExtra("url", "https://api.app.example/app/cms/view?mark=daxue-invite-app");
            intent.putExtra("name", "个人邀请海报");
            startActivity(intent);
        });
        // Each RecyclerView gets its own manager instance, because RecyclerView rejects a
        // LayoutManager that is already attached to another view.
        ScrollStaggeredGridLayoutManager manager = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        ScrollStaggeredGridLayoutManager manager2 = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        investCodeRecycler.setLayoutManager(manager);
        codeRecycler.setLayoutManager(manager2);
        investCodeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets the same bottom gap, converted from 8dp to pixels.
                outRect.bottom = Utils.dp2px(8);
            }
        });
        codeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = Utils.dp2px(8);
            }
        });
        // The back button id comes from the video player library's R class, not from the app's
        // own.
        findViewById(com.shuyu.gsyvideoplayer.lib.R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.textView17).setOnClickListener(v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("name", "入群码说明");
            intent.putExtra("url", "https://api.app.example/app/cms/view?mark=app-groupcode");
            startActivity(intent);
        });
        imageView.setOnLongClickListener(v -> {
            // The bitmap takes the view's current size, so the view must already be laid out;
            // createBitmap throws for a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            imageView.draw(canvas);
            if (ImageUtils.saveImageToGallery(this, bitmap, "clubkefu")) {
                Utils.showToast("二维码保存成功！");
            } else {
                Utils.showToast("二维码保存失败！");
            }
            // Returning false leaves the long click unconsumed.
            return false;
        });
        initData();
    }

    /**
     * Nothing is requested when getInstanse returns null. Errors from either request are shown as
     * a toast, and the views keep their layout defaults.
     */
    private void initData() {
        RestClient client = RestClient.getInstanse(this);
        if (client != null) {
            Observer<UserCodeModel> observer = new Observer<UserCodeModel>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UserCodeModel userCodeModel) {
                    // A null or empty list leaves that grid with no adapter, so it shows nothing.
                    if (userCodeModel.getBUY() != null && userCodeModel.getBUY().size() > 0) {
                        codeAdapter = new CodeAdapter(R.layout.item_code, userCodeModel.getBUY());

                        codeRecycler.setAdapter(codeAdapter);
                    }
                    if (userCodeModel.getINVITE() != null && userCodeModel.getINVITE().size() > 0) {
                        investCodeAdapter = new CodeAdapter(R.layout.item_code, userCodeModel.getINVITE());

                        investCodeRecycler.setAdapter(investCodeAdapter);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Utils.showToast("加载失败，请稍后重试");
                }

                @Override
                public void onComplete() {

                }
            };
            Observer<String> urlObserver = new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String s) {
                    GlideUtil.setImage(UserCodeActivity.this, s, imageView);
                }

                @Override
                public void onError(Throwable e) {
                    Utils.showToast("二维码加载失败，请稍后重试");
                }

                @Override
                public void onComplete() {

                }
            };
            // A single map is used: userCodeList is called first, and type=afterCode is added
            // before activeCodeUrl is called.
            Map<String, Object> map = new HashMap<>();
            client.userCodeList(map, observer);
            map.put("type", "afterCode");
            client.activeCodeUrl(map,urlObserver);
        }
    }
}
