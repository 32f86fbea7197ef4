/*
 * Binds group members to list rows for an @-mention picker. Each row gets an avatar, a nickname
 * and a role label. A letter header appears only on the first row of type 20 that has that first
 * letter. A selection circle is drawn when the item's isShowCircle flag is set. The hosting screen
 * sets isShowCircle and isSelected on the items, and this adapter only reads them.
 */
package com.talrania.app.imtest_logic.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.IMGroupMember;
import com.talrania.app.msg.util.GlideUtil;

import java.util.List;

public class AitContactAdapter extends BaseQuickAdapter<IMGroupMember, BaseViewHolder> {

    public AitContactAdapter(int layoutResId, List<IMGroupMember> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMGroupMember item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        // 设置头像
        GlideUtil.setImage(item.getAvatar(), imageView, R.mipmap.default_img);
        // 设置昵称
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getTeamNick());
        // 设置首字母分组
        TextView tvCategory = helper.getView(R.id.tv_category);
        // Types 10 and 1 get the administrator and owner labels and never a letter header. Every
        // other type is checked against getPositionForSection.
        int type = item.getType();
        String role = "";
        if (type == 10) {
            role = "管理员 ";
            tvCategory.setVisibility(View.GONE);
        } else if (type == 1) {
            role = "群主 ";
            tvCategory.setVisibility(View.GONE);
        } else {
            int position = helper.getAdapterPosition();
            String firstLetter = item.getFirstLetter();
            int selectPosition = getPositionForSection(firstLetter);
            // For rows [owner, admin, Ann(A), Amy(A), Bob(B)], Ann at position 2 gets 2 back and
            // shows "A". Amy at 3 also gets 2, so her header stays hidden. A type 30 row is never
            // returned by getPositionForSection, so it never shows a header.
            if (position == selectPosition) {
                tvCategory.setVisibility(View.VISIBLE);
                tvCategory.setText(firstLetter.toUpperCase());
            } else {
                tvCategory.setVisibility(View.GONE);
            }
        }
        helper.setText(R.id.tv_role, role);
        // 是否显示圆圈
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        if (item.isShowCircle) {
            ivSelect.setVisibility(View.VISIBLE);
            // Both branches set the icon because row views are recycled and may still hold the
            // last item's state.
            if (item.isSelected) {
                ivSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_selected));
            } else {
                ivSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_un_select));
            }
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }

    // 实现字母分组
    public int getPositionForSection(String teamNick) {
        // Scans the whole backing list and returns the index of the first type 20 row whose
        // upper-cased first letter equals the argument. It returns -1 when no row matches.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getFirstLetter().toUpperCase();
            if (mData.get(i).getType() == 20 && teamNick.equals(sortStr)) {
                return i;
            }
        }
        return -1;
    }
}
