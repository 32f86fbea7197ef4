/*
 * Binds each like entry to a row showing the liker's avatar, nickname and release time.
 */
package com.talrania.app.msg.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.msg.bean.CircleLikesVo;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.widget.CircleImageView;

import java.util.List;

public class LikeListAdapter extends BaseQuickAdapter<CircleLikesVo.ImCircleLikesVOListDTO, BaseViewHolder> {
    public LikeListAdapter(int layoutResId, @Nullable List<CircleLikesVo.ImCircleLikesVOListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleLikesVo.ImCircleLikesVOListDTO item) {

        Context context = helper.itemView.getContext();
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // The default avatar resource is passed to GlideUtil as the fallback image for this row.
        GlideUtil.setImage(item.getAccountIcon(), iv_avatar, R.mipmap.icon_default_avatar);

        int layoutPosition = helper.getAdapterPosition();
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_time,item.getReleaseTime());

    }


}
