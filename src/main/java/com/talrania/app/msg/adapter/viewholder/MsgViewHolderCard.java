/*
 * Shows a contact card message and opens a card screen when tapped. bindContentView copies avatar,
 * name, position, description and company from the message's CardAttachment into the views found
 * in inflateContentView. It also keeps the attachment so that onItemClick can read the card's
 * account later.
 */
package com.talrania.app.msg.adapter.viewholder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrania.app.R;
import com.talrania.app.msg.activity.MyCardActivity;
import com.talrania.app.msg.activity.OtherCardActivity;
import com.talrania.app.msg.util.GlideUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.extension.CardAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 名片消息
 */
public class MsgViewHolderCard extends MsgViewHolderBase {

    /**
     * Assigned in bindContentView and read by onItemClick, so a bind must happen before a click is
     * handled.
     */
    private CardAttachment attachment;
    private CircleImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_company;
    private TextView tv_desc;
    private TextView tv_position;


    private ConstraintLayout ll_card;

    public MsgViewHolderCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_name = view.findViewById(R.id.tv_name);
        tv_company = view.findViewById(R.id.tv_company);
        tv_desc = view.findViewById(R.id.tv_desc);
        tv_position = view.findViewById(R.id.tv_position);
        ll_card = view.findViewById(R.id.ll_card);
    }

    @Override
    public void bindContentView() {
        attachment = (CardAttachment) message.getAttachment();
        GlideUtil.setImage(attachment.getAvatar(), iv_avatar, R.mipmap.icon_default_avatar);
        tv_name.setText(attachment.getName());
        tv_position.setText(attachment.getPosition());
        tv_desc.setText(attachment.getDesc());
        tv_company.setText(attachment.getCompany());
    }

    /**
     * Replaces the base click behaviour entirely, since super.onItemClick is not called here.
     */
    @Override
    public void onItemClick() {
        // A null account, or one equal to the logged-in account, opens the user's own card; any
        // other account opens that person's card along with the current session id. For example, a
        // card with account "u2" viewed while logged in as "u1" goes to OtherCardActivity.
        String account = attachment.getAccount();
        if (account != null && !account.equals(NimUIKit.getAccount())) {
            OtherCardActivity.start(view.getContext(), account, message.getSessionId());
        } else {
            MyCardActivity.start(view.getContext());
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.item_message_card;
    }
}
