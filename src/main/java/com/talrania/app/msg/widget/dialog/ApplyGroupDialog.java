/*
 * Shows a centred dialog that loads an image from a URL, saves that image to the gallery when the
 * save view is tapped, and closes when another view is tapped. setUrl must be called before the
 * dialog is first shown, because onCreate reads url once. show() then resizes the window to 300dp
 * wide with a transparent background.
 */
package com.talrania.app.msg.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talrania.app.R;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.XUtils;

public class ApplyGroupDialog extends AlertDialog {
    private ImageView iv_wx_qrcode;
    /**
     * Read only in onCreate, so a URL set after the first show does not reload the image.
     */
    private String url;

    public ApplyGroupDialog(@NonNull Context context) {
        super(context);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_group);
        iv_wx_qrcode = findViewById(R.id.iv_wx_qrcode);
        findViewById(2131364441).setOnClickListener(view -> dismiss());
        // GlideUtil receives the default image resource along with the URL and the target view.
        GlideUtil.setImage(url,iv_wx_qrcode,R.mipmap.default_img);
        findViewById(R.id.tv_save).setOnClickListener(view ->{
            // Saves whatever drawable the image view holds at the moment of the tap, so the result
            // depends on what GlideUtil has placed there by then.
            XUtils.saveImageToGallery(((BitmapDrawable) iv_wx_qrcode.getDrawable()).getBitmap(),getContext());
        });
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns this so the calls can be chained, for example new
     * ApplyGroupDialog(ctx).setUrl(u).show().
     */
    public ApplyGroupDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show(), once onCreate has inflated the content, and pushed back with
        // setAttributes so the window applies the new width.
        getWindow().getAttributes().width = XUtils.dp2px(300.0F);
        getWindow().setAttributes(getWindow().getAttributes());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

}
