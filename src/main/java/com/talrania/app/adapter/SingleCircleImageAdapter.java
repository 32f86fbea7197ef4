/*
 * Shows team members as circular avatars where the final row is an add button rather than a
 * member.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.bean.GroupMember;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.wxapi.CircleImageView;

import java.util.List;

public class SingleCircleImageAdapter extends BaseQuickAdapter<GroupMember, BaseViewHolder> {

    public SingleCircleImageAdapter(int layoutResId, List<GroupMember> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMember item) {
        Context context = helper.itemView.getContext();
        CircleImageView avatarView = helper.getView(R.id.iv_avatar);
        // The last data position shows the add icon whatever member sits there, so that item is
        // never drawn as a member. Other rows use the avatar URL or, when it is empty, the
        // fallback drawable.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            GlideUtil.showDrawableImage(avatarView, R.drawable.icon_add);
        } else {
            if (TextUtils.isEmpty(item.getAvatar())) {
                GlideUtil.showDrawableImage(avatarView, R.drawable.pay_offline_select_icon);
            } else {
                GlideUtil.setImage(item.getAvatar(), avatarView, R.drawable.pay_offline_select_icon);
            }
        }
        // Every avatar, the add icon included, is a child click target, so the hosting listener
        // tells adding apart from a member tap by position.
        helper.addOnClickListener(R.id.iv_avatar);
    }
}
