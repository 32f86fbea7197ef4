/*
 * Shows a QR code image loaded from the URL given to the constructor, with a cancel icon that
 * closes the dialog. Long-pressing the image draws what the ImageView shows into a bitmap and
 * saves it to the gallery under the name clubkefu. A toast reports whether the save worked.
 */
package com.talrania.app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talrania.app.R;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.ImageUtils;
import com.talrania.app.util.Utils;

public class ClubConsultDialog extends AlertDialog {

    /**
     * Kept for the image loader and the gallery save.
     */
    private Context context;

    private TextView mobileTv;
    private ImageView cancel, erweima;

    /**
     * Stored in the constructor and loaded in initView, after onCreate has set the layout.
     */
    private String url;

    public ClubConsultDialog(Context context, String url) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_club_consult,null);
        // A transparent window background leaves only the layout's own background visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setView(view);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_club_consult);
        initView();
    }

    private void initView() {
        mobileTv = findViewById(R.id.mobile_tv);
        cancel = findViewById(R.id.cancel);
        erweima = findViewById(R.id.jwc_erweima);

        GlideUtil.setImage(context, url, erweima);

        // Long press saves the QR code image to the gallery
        erweima.setOnLongClickListener(v -> {
            // The bitmap takes the view's current size, so it captures the image as shown, scaling
            // included; RGB_565 has no alpha channel, so any transparent pixels come out black.
            Bitmap bitmap = Bitmap.createBitmap(erweima.getWidth(),erweima.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            erweima.draw(canvas);
            if (ImageUtils.saveImageToGallery(context, bitmap, "clubkefu")) {
                Utils.showToast("二维码保存成功！");
            } else {
                Utils.showToast("二维码保存失败！");
            }
            // Returning false leaves the long press unconsumed, so the view keeps its default
            // long-press handling.
            return false;
        });

        cancel.setOnClickListener(v ->{
            dismiss();
        });

    }
}
