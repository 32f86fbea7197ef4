/*
 * Binds team member rows with nickname, avatar, a role label for owner and manager, and an
 * alphabetical section header for ordinary members. The header shows only on the first ordinary
 * member of each letter, found by getPositionForSection scanning the adapter data. In search mode,
 * set through setSearchMode, the name is redrawn with the search term coloured. Delete taps go to
 * the owner's item-child click listener.
 */
package com.talrania.app.msg.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.msg.bean.GroupMember;
import com.talrania.app.msg.util.GlideUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMember, BaseViewHolder> {

    /**
     * Search state read in convert; searchName must be non-null while isSearchMode is true, since
     * the highlight uses its length.
     */
    private boolean isSearchMode;
    private String searchName;

    public GroupMemberAdapter(int layoutResId, @Nullable List<GroupMember> data) {
        super(layoutResId, data);
    }

    public void setSearchMode(String searchName, boolean isSearchMode) {
        this.searchName = searchName;
        this.isSearchMode = isSearchMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMember item) {

        Context context = helper.itemView.getContext();

        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getTeamNick());

        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideUtil.setImage(item.getAvatar(), iv_avatar, R.mipmap.icon_default_avatar);


        TextView tv_category = helper.getView(R.id.tv_category);
        String role = "";

        TeamMemberType type = item.getType();
        // Owners and managers get a role label and never a letter header; ordinary members get an
        // empty role label, which clears a recycled row.
        if (type == TeamMemberType.Manager) {
            tv_category.setVisibility(View.GONE);
            role = "管理员 ";
        } else if (type == TeamMemberType.Owner) {
            tv_category.setVisibility(View.GONE);
            role = "群主 ";
        } else {


            int layoutPosition = helper.getAdapterPosition();
            String firstLetter = item.getFirstLetter();
            // A header shows when this row is the first ordinary member with the same upper-cased
            // initial. With members Ann, Amy and Bob in that order, only Ann and Bob show their
            // letters "A" and "B".
            if (layoutPosition == getPositionForSection(firstLetter.toUpperCase())) {
                tv_category.setVisibility(View.VISIBLE);
                tv_category.setText(firstLetter.toUpperCase());
            } else {
                tv_category.setVisibility(View.GONE);
            }

        }

        helper.setText(R.id.tv_role, role);

        helper.addOnClickListener(R.id.tv_delete);

        if (isSearchMode) {
            setTextViewSpannable(context, tv_name, item.getTeamNick());
        }

    }

    /**
     * Scans every start offset and keeps the last positive match index, so the last occurrence
     * gets highlighted. For "abab" and "ab", offsets 0, 1 and 2 yield 0, 2 and 2, and the span
     * covers 2 to 4. A match found only at offset 0 leaves startIndex at its initial 0.
     */
    private void setTextViewSpannable(Context context, TextView tv_name, String teamNick) {
        int startIndex = 0;
        for (int i = 0; i < teamNick.length(); i++) {
            if (i <= teamNick.length() - searchName.length()) {
                int index = teamNick.indexOf(searchName, i);
                if (index > 0) {
                    startIndex = index;
                }
            }
        }
        SpannableString spannableString = new SpannableString(teamNick);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red1)),
                startIndex, startIndex + searchName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_name.setText(spannableString);
    }

    /**
     * Linear search over the data, comparing upper-cased first letters, that matches only members
     * of type Normal; returns -1 when none has the key.
     */
    public int getPositionForSection(String key) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortKey = mData.get(i).getFirstLetter().toUpperCase();
            if (mData.get(i).getType() == TeamMemberType.Normal && key.equals(sortKey)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 加载头像
     */
    private void loadAvatar(String account, CircleImageView imageView) {
        // Looks the avatar up from the NIM user info provider; a missing user gives a null avatar.
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        String avatar = userInfo != null ? userInfo.getAvatar() : null;
        changeUrlBeforeLoad(imageView, avatar);
    }

    private void changeUrlBeforeLoad(CircleImageView imageView, String avatar) {
        // An empty avatar loads the default image through GlideUtil; otherwise the short URL is
        // sent to NosService to be resolved to its origin URL.
        if (TextUtils.isEmpty(avatar)) {
            GlideUtil.setImage(avatar, imageView, R.mipmap.icon_default_avatar);
        } else {
            NIMClient.getService(NosService.class).getOriginUrlFromShortUrl(avatar)
                    .setCallback(new RequestCallbackWrapper<String>() {
                        @Override
                        public void onResult(int code, String s, Throwable throwable) {
                            if (TextUtils.isEmpty(s)) {

                            }
                        }
                    });
        }
    }

}
