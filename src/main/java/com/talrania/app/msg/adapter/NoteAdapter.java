/*
 * Binds each post to a row with the avatar, name, time and text, one of three media blocks chosen
 * by content type, and the like, comment, more and share controls. Type 3 shows one video
 * thumbnail that opens VideoActivity. Every type other than 1 or 3 shows a three-column grid
 * backed by a nested SingleImageAdapter, whose taps open PhotoViewActivity. Like state is kept on
 * the post object itself. setLikeView changes it and then calls setLikeViewChange, the same
 * routine convert ends with, so a tapped row and a rebound row show the same state.
 */
package com.talrania.app.msg.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.msg.activity.PhotoViewActivity;
import com.talrania.app.msg.activity.VideoActivity;
import com.talrania.app.msg.bean.BeautyCircleVo;
import com.talrania.app.msg.bean.LikeEnableVo;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.ScreenUtil;
import com.talrania.app.msg.widget.CircleImageView;
import com.netease.nim.uikit.common.util.media.ImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoteAdapter extends BaseQuickAdapter<BeautyCircleVo.BeautyCircle, BaseViewHolder> {
    private boolean isShowMore = true;
    public void setShowMore(boolean isShow) {
        this.isShowMore = isShow;
    }
    public NoteAdapter(int layoutResId, List<BeautyCircleVo.BeautyCircle> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final BeautyCircleVo.BeautyCircle beautyCircle) {
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        GlideUtil.setImage(beautyCircle.getAccountIcon(), (CircleImageView) iv_avatar, R.mipmap.icon_default_avatar);
        holder.addOnClickListener(R.id.iv_avatar);//头像
        holder.setText(R.id.tv_name, beautyCircle.getNickName());
        holder.setText(R.id.tv_time, beautyCircle.getReleaseTime());
        holder.setText(R.id.tv_content, beautyCircle.getTextContent());
        ImageView iv_video = holder.getView(R.id.iv_video);
        RelativeLayout ll_video = holder.getView(R.id.ll_video);
        RecyclerView recyclerView = holder.getView(R.id.rv_picture_list);

        // Content type picks the media block: 1 hides both the grid and the video, 3 shows only
        // the video, and any other value shows only the grid. Every branch sets both visibilities
        // because rows are recycled from earlier posts.
        if (beautyCircle.getContentType() == 1) {
            recyclerView.setVisibility(View.GONE);
            ll_video.setVisibility(View.GONE);
        } else if (beautyCircle.getContentType() == 3) {
            recyclerView.setVisibility(View.GONE);
            ll_video.setVisibility(View.VISIBLE);
            // Both URL fields are semicolon-separated lists; "a.mp4;b.mp4" gives two entries, but
            // the video block uses only the first of each.
            String[] resourceUrls = beautyCircle.getResourceUrl().split(";");
            final ArrayList<String> resourceList = new ArrayList<>(Arrays.asList(resourceUrls));
            String thumbArray = beautyCircle.getThumbnailUrl().split(";")[0];
            int width = beautyCircle.getVideoThumbnailWidth();
            int high = beautyCircle.getVideoThumbnailHigh();

            // When both stored dimensions are non-zero, the thumbnail is loaded at a size fitted
            // between the max and min edge bounds. A zero in either dimension falls back to
            // loading without an override size.
            if (width != 0 && high != 0) {
                ImageUtil.ImageSize thumbnailSize = ImageUtil.getThumbnailDisplaySize(width, high, getImageMaxEdge(), getImageMinEdge());
                GlideUtil.setImageOverrideSize(thumbArray, iv_video, R.mipmap.default_img, thumbnailSize.width, thumbnailSize.height);
            } else {
                GlideUtil.setImage(thumbArray, iv_video, R.mipmap.default_img);
            }
            ll_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoActivity.start(mContext, resourceList.get(0));
                }
            });
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            ll_video.setVisibility(View.GONE);
            // A new layout manager and adapter are created on every bind. A tap passes the grid
            // index into resourceList, so the thumbnail and resource lists must hold their URLs in
            // the same order.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            String[] thumbnailUrls = beautyCircle.getThumbnailUrl().split(";");
            ArrayList<String> listData = new ArrayList<>(Arrays.asList(thumbnailUrls));
            String[] resourceUrls = beautyCircle.getResourceUrl().split(";");
            final ArrayList<String> resourceList = new ArrayList<>(Arrays.asList(resourceUrls));

            final SingleImageAdapter portraitImageAdapter = new SingleImageAdapter(R.layout.item_single_image, listData);
            portraitImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    PhotoViewActivity.startImageList(mContext, position, resourceList);
                }
            });
            // Touches on the grid are handed to the row's own view, so the row still reacts when
            // the touch lands on the image area. The row's return value decides whether the grid
            // consumes the event.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return holder.itemView.onTouchEvent(event);
                }
            });
            recyclerView.setAdapter(portraitImageAdapter);

        }

        holder.addOnClickListener(R.id.ll_liked);
        holder.addOnClickListener(R.id.iv_more);
        holder.addOnClickListener(R.id.ll_item_note_share);
        ImageView iv_more = holder.getView(R.id.iv_more);
        if (isShowMore) {
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.INVISIBLE);
        }
        String defaultComment = mContext.getString(R.string.ping_lun);
        TextView tv_comment = holder.getView(R.id.tv_comment);
        int commentNum = beautyCircle.getCommentCount();
        if (commentNum > 0) {
            tv_comment.setText(String.valueOf(commentNum));
        } else {
            tv_comment.setText(defaultComment);
        }

        setLikeViewChange(beautyCircle, holder.getView(R.id.tv_liked), holder.getView(R.id.iv_liked));

    }


    /**
     * An empty likes id means the post is not liked, so the count rises by one and the id from
     * likeEnableVo is stored. Otherwise the count drops by one and the id is cleared. For example,
     * count 4 with no id becomes 5 with an id, and a second call returns it to 4 and null. view
     * must contain tv_liked and iv_liked.
     */
    public void setLikeView(LikeEnableVo likeEnableVo, BeautyCircleVo.BeautyCircle beautyCircle, View view) {
        int likesCount = beautyCircle.getLikesCount();
        if (TextUtils.isEmpty(beautyCircle.getLikesId())) {
            likesCount++;
            beautyCircle.setLikesId(likeEnableVo.getLikeId());
        } else {
            likesCount--;
            beautyCircle.setLikesId(null);
        }
        beautyCircle.setLikesCount(likesCount);
        setLikeViewChange(beautyCircle, view.findViewById(R.id.tv_liked), view.findViewById(R.id.iv_liked));
    }

    private void setLikeViewChange(BeautyCircleVo.BeautyCircle beautyCircle, TextView tv_liked, ImageView iv_liked) {
        String likeId = beautyCircle.getLikesId();
        int likesCount = beautyCircle.getLikesCount();
        String defaultLike = mContext.getString(R.string.dian_zan);
        if (TextUtils.isEmpty(likeId)) {
            iv_liked.setImageResource(R.mipmap.icon_unlike);
        } else {
            iv_liked.setImageResource(R.mipmap.icon_liked);
        }
        if (likesCount > 0) {
            tv_liked.setText(String.valueOf(likesCount));
        } else {
            tv_liked.setText(defaultLike);
        }
    }

    private OnNoteAdapterBlankClickListener mOnNoteAdapterBlankClickListener;

    public void setmOnNoteAdapterBlankClickListener(OnNoteAdapterBlankClickListener onNoteAdapterBlankClickListener) {
        this.mOnNoteAdapterBlankClickListener = onNoteAdapterBlankClickListener;
    }

    /**
     * 单张图片一半的宽度
     */
    public static int getImageMaxEdge() {
        // Both bounds scale with ScreenUtil.screenWidth, and the cast drops fractions. A width of
        // 1080 gives 556 here and 256 from getImageMinEdge.
        return (int) (ScreenUtil.screenWidth * 0.515625);
    }

    public static int getImageMinEdge() {
        return (int) (ScreenUtil.screenWidth * 0.2375);
    }

    public interface OnNoteAdapterBlankClickListener {
        void setCallBack(int type);

    }
    /**
     * 设置控件的layoutParams
     */
    protected void setLayoutParams(int width, int height, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

}
