/*
 * Shows the outcome of a code payment: it binds the layout, wires two navigation buttons, and lets
 * a long-press save the displayed QR image to the gallery. onCreate builds the views first, then
 * calls initData, which asks the REST client for a list of codes and an admin URL and pushes each
 * result into the data binding. Finally it flags the user as a club user in the application
 * singleton, and NALAClassActivity reads that flag to pick its button behaviour.
 */
package com.talrania.app.category;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.api.RestClient;
import com.talrania.app.databinding.ActivityCodePayResultBinding;
import com.talrania.app.home.MainActivity;
import com.talrania.app.home.my.UserCodeActivity;
import com.talrania.app.util.ImageUtils;
import com.talrania.app.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodePayResultActivity extends AppCompatActivity {

    private ActivityCodePayResultBinding mBinding;
    private ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_code_pay_result);
        findViewById(R.id.to_code).setOnClickListener(v -> startActivity(new Intent(this, UserCodeActivity.class)));
        // Returning opens MainActivity with "from" set to "community" instead of calling finish().
        findViewById(R.id.back_tv).setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("from", "community");
            startActivity(intent);
        });
        imageView = findViewById(R.id.jwc_erweima);
        imageView.setOnLongClickListener(v -> {
            // The snapshot takes the view's current laid-out size, which createBitmap needs to be
            // positive, and RGB_565 drops the alpha channel.
            Bitmap bmp = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bmp);
            imageView.draw(canvas);
            if(ImageUtils.saveImageToGallery(this, bmp, "clubkefu"))
                Utils.showToast("二维码保存成功！");
            else
                Utils.showToast("二维码保存失败！");
            // Returning false leaves the long click unconsumed.
            return false;
        });
        initData();
        // This is set unconditionally on every creation, before either request has answered.
        MzdkApplication.getInstance().saveClubUser(true);
    }

    private void initData() {
        RestClient client = RestClient.getInstanse(this);
        // With no client instance, neither request is sent and the binding keeps its layout
        // defaults.
        if(client == null)return;

        Observer<List<String>> codesObserver = new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<String> strings) {
                // A null list or one with fewer than five entries is ignored, so the binding keeps
                // its previous list.
                if(strings != null && strings.size() >= 5)
                    mBinding.setList(strings);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        Observer<String> adminUrlObserver = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String string) {
                mBinding.setUrl(string);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // One map serves both calls, and the "type" entry is put only after payCodes has been
        // called with it.
        Map<String, Object> map = new HashMap<>();
        client.payCodes(map, codesObserver);
        map.put("type", "afterCode");
        client.activeCodeUrl(map, adminUrlObserver);
    }
}
