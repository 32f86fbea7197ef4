/*
 * Centered alert dialog that loads an image from a URL into its image view, with a close control
 * and a button that saves that image to the gallery. Call setUrl before the first show, because
 * onCreate runs on first show and is where the image load reads url; show then sets the window
 * width and clears its background.
 */
package com.talrania.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.talrania.app.R;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.Utils;

public class ApplyGroupDialog extends AlertDialog {

    private ImageView iv_wx_qrcode;

    private String url;

    private Context context;

    public ApplyGroupDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.CENTER);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_group);
        iv_wx_qrcode = findViewById(R.id.iv_wx_qrcode);
        findViewById(2131298258).setOnClickListener(v -> {dismiss();});
        GlideUtil.setImage(url, iv_wx_qrcode, R.drawable.default_img);
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bitmap from the image view at click time, so the saved picture is
                // whatever the view holds at that moment.
                Utils.saveImageToGallery(((BitmapDrawable)iv_wx_qrcode.getDrawable()).getBitmap(), context);
            }
        });
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns this so calls chain, as in new ApplyGroupDialog(ctx).setUrl(u).show().
     */
    public ApplyGroupDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Width is set after super.show, once the window exists; the attributes object is changed
        // in place and then pushed back by setAttributes on the next line.
        getWindow().getAttributes().width = Utils.dp2px(300);
        getWindow().setAttributes(getWindow().getAttributes());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
