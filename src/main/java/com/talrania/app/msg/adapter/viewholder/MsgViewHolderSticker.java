/*
 * Shows a sticker message of the NIM UI kit as a picture loaded with Glide. createContentView
 * inflates the sticker layout into a new FrameLayout; inflateContentView finds the image view in
 * it; bindContentView asks StickerManager for the Uri of the attachment's catalog and chartlet and
 * loads that Uri into the image.
 */
package com.talrania.app.msg.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.sticker.StickerManager;
import com.netease.nim.uikit.business.session.extension.StickerAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 贴图消息: the sticker's picture from the sticker assets.
 */
public class MsgViewHolderSticker extends MsgViewHolderBase {

    private ImageView image;

    public MsgViewHolderSticker(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        // The layout is inflated and attached to this wrapper, and the wrapper is what is
        // returned.
        FrameLayout holder = new FrameLayout(parent.getContext());
        inflater.inflate(getContentResId(), holder, true);
        return holder;
    }

    @Override
    public void inflateContentView() {
        image = view.findViewById(R.id.message_item_sticker_image);
    }

    @Override
    public void bindContentView() {
        // The cast assumes this holder is used only for messages with a StickerAttachment.
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        // Without an attachment nothing is loaded into the image.
        if (attachment != null) {
            Glide.with(context)
                    .load(StickerManager.getInstance().getStickerUri(attachment.getCatalog(), attachment.getChartlet()))
                    .into(image);
        }
    }

    @Override
    public int getContentResId() {
        // The same layout that createContentView inflates.
        return R.layout.nim_message_item_sticker;
    }
}
