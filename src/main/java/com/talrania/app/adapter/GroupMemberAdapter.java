/*
 * Binds team members to rows showing nickname, avatar, a role label and an alphabetical section
 * header. Managers and owners get a role label and never a header. Other members show their
 * uppercase first letter only on the first row whose member shares that letter, found by
 * getPositionForSection scanning the data from the start. The header logic therefore relies on
 * same-letter members sitting next to each other in the data.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.bean.GroupMember;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.wxapi.CircleImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMember, BaseViewHolder> {

    public GroupMemberAdapter(int layoutResId, List<GroupMember> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMember item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_name, item.getTeamNick());
        CircleImageView avatarView = helper.getView(R.id.iv_avatar);

        String imgUrl = item.getAvatar();
        // A null or empty avatar URL shows the fallback drawable directly instead of loading a
        // URL.
        if (TextUtils.isEmpty(imgUrl)) {
            GlideUtil.showDrawableImage(avatarView, R.drawable.pay_offline_select_icon);
        } else {
            GlideUtil.setImage(imgUrl, avatarView, R.drawable.pay_offline_select_icon);
        }
        TextView tv_category = helper.getView(R.id.tv_category);
        // The role starts empty and every branch sets the header visibility, so a recycled row
        // never keeps a label or header from the member it showed before.
        String role = "";
        if (item.getType() == TeamMemberType.Manager) {
            tv_category.setVisibility(View.GONE);
            role = "管理员 ";
        } else if (item.getType() == TeamMemberType.Owner) {
            tv_category.setVisibility(View.GONE);
            role = "群主 ";
        } else {
            String section = item.getFirstLetter();
            int position = helper.getAdapterPosition();
            // Owners and managers also count in the scan. For example, with members [Owner with
            // letter A, Anna, Alex, Ben], getPositionForSection("A") returns 0, so neither Anna
            // nor Alex shows an A header, while Ben at position 3 shows B. The match uses the
            // adapter position, so a header only appears when adapter positions equal data
            // indices.
            if (position == getPositionForSection(section.toUpperCase())) {
                tv_category.setVisibility(View.VISIBLE);
                tv_category.setText(section.toUpperCase());
            } else {
                tv_category.setVisibility(View.GONE);
            }
        }
        helper.setText(R.id.tv_role, role);
    }

    /**
     * Returns the index of the first item whose uppercased first letter equals the given section,
     * or -1 when none does. The section must already be uppercase and every member needs a
     * non-null first letter, since both are dereferenced.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (section.equals(mData.get(i).getFirstLetter().toUpperCase())) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 加载头像
     */
    private void loadAvatar(String account, CircleImageView imageView) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        String url = (userInfo != null ? userInfo.getAvatar() : null);
        changeUrlBeforeLoad(imageView, url);
    }

    private void changeUrlBeforeLoad(CircleImageView imageView, final String url) {
        if (TextUtils.isEmpty(url)) {
            GlideUtil.setImage(url, imageView, R.drawable.pay_offline_select_icon);
        } else {
            NIMClient.getService(NosService.class)
                    .getOriginUrlFromShortUrl(url)
                    .setCallback(
                            new RequestCallbackWrapper<String>() {
                                @Override
                                public void onResult(int code, String originUrl, Throwable throwable) {
                                    if (TextUtils.isEmpty(originUrl)) {
                                        originUrl = url;
                                    }
                                }
                            });
        }
    }
}
