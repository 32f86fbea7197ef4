/*
 * Binds rows of a comment detail list, where each row shows the commenter and the account they
 * replied to, each with its own author badge, plus the comment text and release time. Avatar taps
 * go to the item-child click listener registered by the owner.
 */
package com.talrania.app.msg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.msg.bean.CircleCommentVo;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.widget.CircleImageView;

import java.util.List;

public class CommentDetailAdapter extends BaseQuickAdapter<CircleCommentVo.ImCircleCommentVOListDTO, BaseViewHolder> {
    public CommentDetailAdapter(int layoutResId, @Nullable List<CircleCommentVo.ImCircleCommentVOListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleCommentVo.ImCircleCommentVOListDTO item) {

        Context context = helper.itemView.getContext();
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        int layoutPosition = helper.getAdapterPosition();
        GlideUtil.setImage(item.getAccountIcon(), iv_avatar, R.mipmap.icon_default_avatar);
        TextView tv_author = helper.getView(R.id.tv_author);
        TextView tv_author2 = helper.getView(R.id.tv_author2);
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_name2, item.getReplyAccountNickName());
        helper.setText(R.id.tv_comment, item.getCommentContent());
        helper.setText(R.id.tv_time, item.getReleaseTime());
        // Each badge is visible only when its flag is exactly "1"; null, empty or other values
        // hide it, so both badges are reset on every bind of a recycled row.
        if (!TextUtils.isEmpty(item.getIsAuthor())) {
            if (item.getIsAuthor().equals("1")) {
                tv_author.setVisibility(View.VISIBLE);
            } else {
                tv_author.setVisibility(View.GONE);
            }
        } else {
            tv_author.setVisibility(View.GONE);
        }


        // The second badge reads the reply target's flag, independent of the commenter's flag
        // above.
        if (!TextUtils.isEmpty(item.getIsAuthorForReply())) {
            if (item.getIsAuthorForReply().equals("1")) {
                tv_author2.setVisibility(View.VISIBLE);
            } else {
                tv_author2.setVisibility(View.GONE);
            }
        } else {
            tv_author2.setVisibility(View.GONE);
        }


        helper.addOnClickListener(R.id.iv_avatar);


    }


}
