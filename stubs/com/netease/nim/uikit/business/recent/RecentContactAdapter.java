// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.recent;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

/** Rows of recent contacts: avatar, title, digest, unread count. */
public class RecentContactAdapter extends RecyclerView.Adapter<RecentContactAdapter.Row> {
    private final RecentContactsFragment fragment;
    private List<RecentContact> data;

    RecentContactAdapter(RecentContactsFragment fragment, List<RecentContact> data) {
        this.fragment = fragment;
        this.data = data;
    }

    public void setNewData(List<RecentContact> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        RecentContact r = data.get(position);
        row.title.setText(UserInfoHelper.getUserTitleName(r.getContactId(), r.getSessionType()));
        row.digest.setText(fragment.digestOf(r));
        row.unread.setText(r.getUnreadCount() > 0 ? String.valueOf(r.getUnreadCount()) : "");
        String avatar = null;
        if (r.getSessionType() == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(r.getContactId());
            if (team != null) avatar = team.getIcon();
        } else {
            UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(r.getContactId());
            if (info != null) avatar = info.getAvatar();
        }
        Glide.with(row.avatar).load(avatar).into(row.avatar);
        row.itemView.setOnClickListener(v -> fragment.onItemClick(r));
        row.itemView.setOnLongClickListener(v -> fragment.onItemLongClick(r, row.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        final HeadImageView avatar;
        final TextView title, digest, unread;

        Row(Context context) {
            super(new LinearLayout(context));
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = (LinearLayout) itemView;
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setPadding(pad, pad, pad, pad);
            root.setGravity(Gravity.CENTER_VERTICAL);
            avatar = new HeadImageView(context);
            root.addView(avatar, new LinearLayout.LayoutParams(pad * 5, pad * 5));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, pad, 0);
            title = new TextView(context);
            title.setTextSize(16);
            digest = new TextView(context);
            digest.setSingleLine(true);
            texts.addView(title);
            texts.addView(digest);
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            unread = new TextView(context);
            root.addView(unread);
        }
    }
}
