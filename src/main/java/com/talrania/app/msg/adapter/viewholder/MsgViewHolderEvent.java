/*
 * Displays an event message with its image, name, address and time taken from the message's
 * EventAttachment, and opens the event's detail screen when tapped. The attachment is stored
 * during bindContentView so that the click handler can pass its activity id on.
 */
package com.talrania.app.msg.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.msg.activity.EventDetailActivity;
import com.talrania.app.msg.util.GlideUtil;
import com.netease.nim.uikit.business.session.extension.EventAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 活动消息
 */
public class MsgViewHolderEvent extends MsgViewHolderBase {

    private EventAttachment attachment;
    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_place;
    private TextView tv_time;

    public MsgViewHolderEvent(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_name = view.findViewById(R.id.tv_name);
        tv_place = view.findViewById(R.id.tv_place);
        tv_time = view.findViewById(R.id.tv_time);
    }

    @Override
    public void bindContentView() {
        attachment = (EventAttachment) message.getAttachment();
        // The image URL goes through GlideUtil, with the default avatar resource passed as the
        // third argument.
        GlideUtil.setImage(attachment.getActivityImgUrl(), iv_avatar, R.mipmap.icon_default_avatar);
        tv_name.setText(attachment.getActivityName());
        tv_place.setText(attachment.getActivityAddr());
        tv_time.setText(attachment.getActivityTime());
    }

    @Override
    public void onItemClick() {
        // Base click handling runs first, then the detail screen opens for the activity id of the
        // attachment saved by the last bind.
        super.onItemClick();
        EventDetailActivity.start(view.getContext(), attachment.getActivityId());
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_event;
    }
}
