/*
 * A ListView adapter over team members that draws nickname, avatar, role label and a letter
 * section header, and opens the member's card screen when a row is tapped. getView inflates
 * item_group_member once per new row and caches the child views in a ViewHolder stored as the
 * view's tag, so recycled rows skip the lookups. Headers appear only at the first index whose
 * first letter matches case-insensitively, and owners and managers never show one.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.GroupMember;
import com.talrania.app.home.chat.MyCardActivity;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.wxapi.CircleImageView;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.util.List;

public class SortAdapter extends BaseAdapter {
    private Context mContext;
    private List<GroupMember> list = null;

    public SortAdapter(Context mContext, List<GroupMember> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupMember item = list.get(position);
        ViewHolder viewHolder = null;
        // A null convertView means no recycled row is available. Otherwise the holder saved in its
        // tag is reused, so every view touched below must be reset on each call.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_member, null);
            viewHolder.name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_role = convertView.findViewById(R.id.tv_role);
            viewHolder.catalog = convertView.findViewById(R.id.tv_category);
            viewHolder.iv_avatar = convertView.findViewById(R.id.iv_avatar);
            viewHolder.ll_parent = convertView.findViewById(R.id.ll_parent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.name.setText(this.list.get(position).getTeamNick());
        GlideUtil.setImage(item.getAvatar(), viewHolder.iv_avatar, R.drawable.pay_offline_select_icon);
        String role = "";
        if (item.getType() == TeamMemberType.Manager) {
            viewHolder.catalog.setVisibility(View.GONE);
            role = "管理员 ";
        } else if (item.getType() == TeamMemberType.Owner) {
            viewHolder.catalog.setVisibility(View.GONE);
            role = "群主 ";
        }else {
            // Owners and managers are included in this scan. For example, with [Owner 'c', Cara,
            // Dan], Cara's section is 0, not 1, so her header stays hidden.
            int section = getPositionForSection(list.get(position).getFirstLetter());
            //当前位置是该首字母的第一条时显示字母索引
            if (position == section) {
                viewHolder.catalog.setVisibility(View.VISIBLE);
                viewHolder.catalog.setText(item.getFirstLetter().toUpperCase());
            } else {
                viewHolder.catalog.setVisibility(View.GONE);
            }
        }
        viewHolder.tv_role.setText(role);
        // A fresh listener is set on each bind so a recycled row opens the card of the member it
        // currently shows, passing that member's account and the from_chat_main origin.
        viewHolder.ll_parent.setOnClickListener(v -> {
            MyCardActivity.start(mContext,item.getAccount(),"from_chat_main");
        });

        return convertView;
    }
    /**
     * Case-insensitive linear scan that returns the first matching index or -1, and it needs a
     * non-null firstLetter.
     */
    public int getPositionForSection(String firstLetter) {
        for (int i = 0; i < getCount(); i++) {
            if (firstLetter.equalsIgnoreCase(list.get(i).getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }
    /**
     * The position doubles as the id, so ids shift whenever items are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }
    static final class ViewHolder {
        TextView catalog;
        TextView name;
        TextView tv_role;
        CircleImageView iv_avatar;
        LinearLayout ll_parent;
    }


}
