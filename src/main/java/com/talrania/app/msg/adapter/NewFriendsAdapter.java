/*
 * Binds friend-request system messages to rows of nickname, avatar, message text and a status
 * button. The button is first reset to a disabled grey label, then set from the notification event
 * for add-friend messages. Incoming requests follow the message status through setStatusView,
 * while accepted or rejected replies to your own requests get a fixed grey label. Only an incoming
 * request in init status ends up with the enabled green 查看 button, whose taps reach the owner's
 * item-child click listener.
 */
package com.talrania.app.msg.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.msg.bean.FriendContact;
import com.talrania.app.msg.util.GlideUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

public class NewFriendsAdapter extends BaseQuickAdapter<FriendContact, BaseViewHolder> {
    public NewFriendsAdapter(int layoutResId, @Nullable List<FriendContact> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendContact item) {
        Context context = helper.itemView.getContext();

        helper.setText(R.id.tv_groupName, item.getNickName());

        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideUtil.setImage(item.getAvatar(), iv_avatar, R.mipmap.icon_default_avatar);


        helper.setText(R.id.tv_desc, item.getMsg().getContent());
        TextView statusView = helper.getView(R.id.tv_join_select);
        helper.addOnClickListener(R.id.tv_join_select);

        SystemMessage msg = item.getMsg();
        SystemMessageType type = msg.getType();
        int status = msg.getStatus().getValue();

        // The reset matters because rows are recycled: events without a label, such as a direct
        // add, and non-friend messages keep this blank disabled state.
        setDark(context, statusView, "");
        if (type == SystemMessageType.AddFriend && msg.getAttachObject() != null) {
            // The attach object is cast to AddFriendNotify only after the type check confirms an
            // add-friend message.
            AddFriendNotify attachData = (AddFriendNotify) msg.getAttachObject();
            if (attachData != null) {
                AddFriendNotify.Event event = attachData.getEvent();
                // 1. 对方请求加为好友
                if (event == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
                    // incoming
                    setStatusView(context, statusView, status);
                } else if (event == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) {
                    // 2. 同意你方的好友请求
                    setDark(context, statusView, "已接受");
                } else if (event == AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND) {
                    // 3. 拒绝你方的好友请求
                    setDark(context, statusView, "已拒绝");
                } else if (event == AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT) {
                    // 4. 单向好友添加通知通知

                }
            }
        }

    }



    /**
     * Compares the raw status value with the enum values. init gives the tappable 查看 button;
     * declined, ignored and passed give grey 已拒绝, 已忽略 and 已同意; any other value shows 已过期.
     */
    private void setStatusView(Context context, TextView statusView, int statusValue) {
        if (statusValue == SystemMessageStatus.declined.getValue()) {
            setDark(context, statusView, "已拒绝");
        } else if (statusValue == SystemMessageStatus.init.getValue()) {
            setLight(context, statusView, "查看");
        } else if (statusValue == SystemMessageStatus.ignored.getValue()) {
            setDark(context, statusView, "已忽略");
        } else if (statusValue == SystemMessageStatus.passed.getValue()) {
            setDark(context, statusView, "已同意");
        } else {
            setDark(context, statusView, "已过期");
        }
    }

    /**
     * Drops the background and disables the view, so the label reads as plain grey text and does
     * not react to taps.
     */
    private void setDark(Context context, TextView statusView, String label) {
        statusView.setBackground(null);
        statusView.setEnabled(false);
        statusView.setTextColor(context.getResources().getColor(R.color.color_999999));
        statusView.setText(label);
    }

    /**
     * Restores the green rounded background and enables the view so the tap listener can fire.
     */
    private void setLight(Context context, TextView statusView, String label) {

        statusView.setBackground(context.getDrawable(R.drawable.bg_green_radius_15dp));
        statusView.setEnabled(true);
        statusView.setTextColor(context.getResources().getColor(R.color.white));
        statusView.setText(label);
    }

}
