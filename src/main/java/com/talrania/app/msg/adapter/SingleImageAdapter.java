/*
 * Shows image URLs in one of two modes set by setViewType. Type 3 loads the URL into
 * iv_video_default at a size computed from the stored width and height. Any other type loads it
 * into iv_avatar without resizing. A player icon follows setShowPlayer for every cell, and taps on
 * either image view go to the child click listener. NoteAdapter never calls setViewType, so its
 * grid takes the non-3 path.
 */
package com.talrania.app.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.ScreenUtil;
import com.netease.nim.uikit.common.util.media.ImageUtil;

import java.util.List;

public class SingleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int viewType;
    private int height;
    private int width;

    public void setViewType(int type, int high, int width) {
        this.viewType = type;
        this.height = high;
        this.width = width;
    }

    private boolean isShowPlayer;

    public void setShowPlayer(boolean flag) {
        this.isShowPlayer = flag;
    }

    public SingleImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Context context = holder.itemView.getContext();
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);

        // In this BaseViewHolder, setGone's flag means visible, so type 3 shows iv_video_default
        // and hides iv_avatar, and the other branch swaps them.
        if (viewType == 3) {
            holder.setGone(R.id.iv_video_default, true);
            holder.setGone(R.id.iv_avatar, false);
            // Uses the width and height passed to setViewType; both are 0 until that call. The
            // bounds come from the screen-width helpers below, for example 556 and 256 on a
            // 1080-wide screen.
            ImageUtil.ImageSize thumbnailSize = ImageUtil.getThumbnailDisplaySize(width, height, getImageMaxEdge(), getImageMinEdge());
            GlideUtil.setImageOverrideSize(item, holder.getView(R.id.iv_video_default), R.mipmap.default_img, thumbnailSize.width, thumbnailSize.height);
        } else {
            holder.setGone(R.id.iv_video_default, false);
            holder.setGone(R.id.iv_avatar, true);
            GlideUtil.setImage(item, iv_avatar, R.mipmap.default_img);
        }


        ImageView iv_player = holder.getView(R.id.iv_player);
        if (isShowPlayer) {
            iv_player.setVisibility(View.VISIBLE);
        } else {
            iv_player.setVisibility(View.INVISIBLE);
        }
        holder.addOnClickListener(R.id.iv_avatar, R.id.iv_video_default);

    }

    /**
     * 单张图片一半的宽度
     */
    public static int getImageMaxEdge() {
        return (int) (ScreenUtil.screenWidth * 0.515625);
    }

    public static int getImageMinEdge() {
        return (int) (ScreenUtil.screenWidth * 0.2375);
    }
}
