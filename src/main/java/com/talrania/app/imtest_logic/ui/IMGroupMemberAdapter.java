/*
 * Binds group members to rows that show a nickname, an avatar, a role label for the owner and
 * managers, and a letter header above the first regular member of each letter. setSearchMode
 * stores a key; while search mode is on, that key is coloured inside the nickname. Headers appear
 * correctly only when members sharing a letter sit together after the owner and managers, which is
 * the order IMGroupMemberActivity builds.
 */
package com.talrania.app.imtest_logic.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.IMGroupMember;
import com.talrania.app.msg.util.GlideUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import java.util.List;

public class IMGroupMemberAdapter extends BaseQuickAdapter<IMGroupMember, BaseViewHolder> {

    private String searchName;
    private boolean isSearchMode;

    public IMGroupMemberAdapter(int layoutResId, List<IMGroupMember> data) {
        super(layoutResId, data);
    }

    /**
     * Takes effect on the next bind; callers follow it with setNewData, which rebinds the rows.
     */
    public void setSearchMode(String searchName, boolean isSearchMode) {
        this.searchName = searchName;
        this.isSearchMode = isSearchMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, IMGroupMember member) {
        Context context = holder.itemView.getContext();
        // 群昵称
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(member.getTeamNick());
        // 头像
        CircleImageView image = (CircleImageView) holder.getView(R.id.iv_avatar);
        GlideUtil.setImage(member.getAvatar(), image, R.mipmap.icon_default_avatar);
        // 分类A、B、C...
        String strCatagory;
        TextView catagory = (TextView) holder.getView(R.id.tv_category);
        int type = member.getType();
        // Owner and manager rows show no letter header and get a role label instead; the trailing
        // space is part of the label text.
        if (type == 10) {
            catagory.setVisibility(View.GONE);
            strCatagory = "管理员 ";
        } else if (type == 1) {
            catagory.setVisibility(View.GONE);
            strCatagory = "群主 ";
        } else {
            strCatagory = "";
            int position = holder.getAdapterPosition();
            String currentCatagory = member.getFirstLetter();
            // A header shows only on the first regular member with this letter. For example, with
            // rows owner, manager, Amy, Alan and Ben whose first letters are A, A and B, the A
            // header is on Amy (position 2) and the B header is on Ben (position 4).
            if (position == getPositionForSection(currentCatagory)) {
                catagory.setVisibility(View.VISIBLE);
                catagory.setText(currentCatagory.toUpperCase());
            } else {
                catagory.setVisibility(View.GONE);
            }
        }
        // 类别：群成员、群主、管理员
        holder.setText(R.id.tv_role, strCatagory);
        holder.addOnClickListener(R.id.tv_delete);
        // 在搜索模式下，对搜索到的文本加以突显
        if (isSearchMode) {
            // This runs after the plain setText above and replaces it with the coloured text.
            setTextViewSpannable(context, tv_name, member.getTeamNick());
        }
    }

    private void setTextViewSpannable(Context context, TextView view, String str) {
        int key = 0;
        int length = str.length();
        for (int i = 0; i < length; i++) {
            // Each search from index i keeps its result when it is above 0, so key ends as the
            // last such index, or 0 if there is none. For example, str "abcab" with key "ab" gives
            // key 3, so characters 3 and 4 are coloured.
            if (i <= length - searchName.length()) {
                int foundIdx = str.indexOf(searchName, i);
                if (foundIdx > 0) {
                    key = foundIdx;
                }
            }
        }
        // 字体着色
        SpannableString colorSpannable = new SpannableString(str);
        colorSpannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red1)),
                key, key + searchName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(colorSpannable);
    }


    public int getPositionForSection(String catagory) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = getData().get(i).getFirstLetter().toUpperCase();
            int type = getData().get(i).getType();
            // 只在普通成员中查找分类首位置
            if (type == 20 || type == 30) {
                if (catagory.equals(sortStr)) {
                    return i;
                }
            }
        }
        // Returns -1 when no regular member's uppercased first letter equals catagory.
        return -1;
    }
}
