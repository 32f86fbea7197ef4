/*
 * Dialog that shows an image loaded from a URL through GlideUtil. The to_wechat view saves what
 * the image view displays to the gallery and toasts success or failure, and the cancel view
 * dismisses the dialog.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.talrania.app.R;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.ImageUtils;
import com.talrania.app.util.Utils;

public class ClubKefuDialog extends AlertDialog {

    private Context context;
    private String url;
    private ImageView erweima;

    public ClubKefuDialog(Context context, String url) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_club_kefu, null);
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.url = url;
        setView(view);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_club_kefu);
        erweima = (ImageView) findViewById(R.id.jwc_erweima);
        GlideUtil.setImage(context, url, erweima);
        findViewById(R.id.to_wechat).setOnClickListener(v -> {
            // The bitmap copies what the view currently draws, at its on-screen pixel size;
            // RGB_565 keeps no alpha channel.
            Bitmap canvasBitmap = Bitmap.createBitmap(erweima.getWidth(),
                    erweima.getHeight(),
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(canvasBitmap);
            erweima.draw(canvas);
            if (ImageUtils.saveImageToGallery(context, canvasBitmap, "clubkefu")) {
                Utils.showToast("二维码保存成功！");
            } else {
                Utils.showToast("二维码保存失败！");
            }
        });
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }
}
