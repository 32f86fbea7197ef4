/*
 * Renders a live-stream share message by copying the live name and time from its
 * CustomerChatRoomShareAttachment into two text views. Taps fall through to the base holder's
 * handling.
 */
package com.talrania.app.msg.adapter.viewholder;

import android.widget.TextView;

import com.talrania.app.R;
import com.netease.nim.uikit.business.session.extension.CustomerChatRoomShareAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 直播消息
 */
public class MsgViewHolderLIve extends MsgViewHolderBase {

    private CustomerChatRoomShareAttachment attachment;
    private TextView tv_name;
    private TextView tv_time;

    public MsgViewHolderLIve(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tv_name = view.findViewById(R.id.tv_name);
        tv_time = view.findViewById(R.id.tv_time);

    }

    @Override
    public void bindContentView() {
        // Read again on every bind because the holder is reused for different messages; no image
        // is loaded for this message type.
        attachment = (CustomerChatRoomShareAttachment) message.getAttachment();
        tv_name.setText(attachment.getLiveName());
        tv_time.setText(attachment.getLiveTime());
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_live;
    }
}
