/*
 * Shows group member avatars, with the last cell drawn as an add-member icon instead of that
 * position's member. Every avatar tap goes to the child click listener with its position, so the
 * handler can tell the add cell from a member.
 */
package com.talrania.app.msg.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.msg.bean.GroupMember;
import com.talrania.app.msg.util.GlideUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import java.util.List;

public class SingleCircleImageAdapter extends BaseQuickAdapter<GroupMember, BaseViewHolder> {

    public SingleCircleImageAdapter(int layoutResId, List<GroupMember> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GroupMember item) {
        Context context = helper.itemView.getContext();
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // With three entries, index 2 gets the add icon. The check compares adapter position with
        // data size, which assumes no header rows shift positions.
        if (helper.getAdapterPosition() == (mData.size() - 1)) {
            GlideUtil.showDrawableImage(iv_avatar, R.mipmap.icon_add_member);
        } else {
            GlideUtil.setImage(item.getAvatar(), iv_avatar, R.mipmap.icon_default_avatar);
        }
        helper.addOnClickListener(R.id.iv_avatar);//頭像
    }

}
