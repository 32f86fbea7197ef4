/*
 * Shows a note message as text with an optional avatar, and chooses whether the avatar is visible
 * from the attachment's content type on each bind.
 */
package com.talrania.app.msg.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.msg.util.GlideUtil;
import com.netease.nim.uikit.business.session.extension.NoteAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 笔记消息
 */
public class MsgViewHolderNote extends MsgViewHolderBase {

    private NoteAttachment attachment;
    private ImageView iv_avatar;
    private TextView tv_content;

    public MsgViewHolderNote(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_content = view.findViewById(R.id.tv_content);
    }

    @Override
    public void bindContentView() {
        attachment = (NoteAttachment) message.getAttachment();
        // Content type 1 hides the avatar and loads nothing, while any other value shows it and
        // loads the avatar URL. Visibility is set in both branches because a reused holder may
        // still be hidden by an earlier type-1 note.
        if (attachment.getContentType() == 1) {
            iv_avatar.setVisibility(View.GONE);
        } else {
            iv_avatar.setVisibility(View.VISIBLE);
            GlideUtil.setImage(attachment.getAvatar(), iv_avatar, R.mipmap.icon_default_avatar);
        }
        // The content text is set whatever the content type.
        tv_content.setText(attachment.getContent());
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_note;
    }
}
