/*
 * Binds conversation rows for a BaseQuickAdapter list of Session beans. Each row shows the avatar,
 * name, and a digest made of the sender prefix and the last message. It also shows a time from the
 * session's time string, and unread state that depends on the mute flag. Every view is set on
 * every bind, so recycled rows keep nothing from a previous session.
 */
package com.talrania.app.imtest_logic.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.bean.Session;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.imtest_logic.util.TimeToolKit;
import com.talrania.app.msg.util.GlideUtil;

import java.util.List;

/**
 * Rows of the socket IM conversation list: avatar, name, last message with its sender, time, and
 * the unread count (a dot only when the group is muted).
 */
public class SessionAdapter extends BaseQuickAdapter<Session, BaseViewHolder> {

    public SessionAdapter(int layoutResId, List<Session> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Session session) {
        GlideUtil.setImage(session.getAvatar(), (ImageView) holder.getView(R.id.iv_avatar), R.mipmap.icon_default_avatar);
        holder.setText(R.id.tv_session_name, session.getSessionName());
        IMsg last = session.getLastMessage();
        // The digest is the prefix from IMHelper.getPreName followed by the message content, or
        // blank when there is no last message.
        holder.setText(R.id.tv_digest, last == null ? "" : IMHelper.getInstance().getPreName(last) + last.getMessageContent());
        String time = session.getLastMessageTime();
        // A non-empty time must parse as a long, and that number is given to
        // TimeToolKit.getDateHuman.
        holder.setText(R.id.tv_time, TextUtils.isEmpty(time) ? "" : TimeToolKit.getDateHuman(Long.parseLong(time)));
        int unread = session.getNotReadCount();
        boolean muted = session.getShieldStatus() == 1;
        // The count text is set even when it is hidden. For example, 150 shows as "99+" and 7
        // shows as "7".
        holder.setText(R.id.tv_unreadNum, unread > 99 ? "99+" : String.valueOf(unread));
        // Exactly one of the badge and the dot shows when unread is above zero. The badge shows
        // when the group is not muted and the dot when it is. At zero both are hidden.
        holder.getView(R.id.tv_unreadNum).setVisibility(unread > 0 && !muted ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_dot).setVisibility(unread > 0 && muted ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_forbid).setVisibility(muted ? View.VISIBLE : View.GONE);
        // The mark view is always hidden in this list.
        holder.getView(R.id.tv_mark).setVisibility(View.GONE);
    }
}
