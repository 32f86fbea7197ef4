/*
 * Binds each message search hit to a row showing the sender's avatar and shown name, the message
 * text and a human-readable time. Sender details are looked up through IMHelper by the sender id
 * as a string. When no UserInfo comes back, the row uses the default avatar and shows the raw
 * sender id as the name.
 */
package com.talrania.app.msg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.bean.UserInfo;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.imtest_logic.util.TimeToolKit;
import com.talrania.app.msg.util.GlideUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import java.util.List;

public class SearchMsgAdapter extends BaseQuickAdapter<IMsg, BaseViewHolder> {

    private IMHelper imHelper = IMHelper.getInstance();


    public SearchMsgAdapter(int layoutResId, List<IMsg> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IMsg imMessage) {
        CircleImageView iv_avatar = holder.getView(R.id.iv_avatar);

        String userCode = String.valueOf(imMessage.getFrom());
        // The recipient id is handed to getShowNameForMe together with the sender's info when the
        // shown name is chosen.
        String userId = String.valueOf(imMessage.getTo());
        UserInfo userInfo = imHelper.getUserInfo(userCode);
        if (userInfo != null) {
            GlideUtil.setImage(userInfo.getIconUrl(), iv_avatar, R.mipmap.icon_default_avatar);
            holder.setText(R.id.tv_session_name, imHelper.getShowNameForMe(userInfo, userId));
        } else {
            GlideUtil.setImage(null, iv_avatar, R.mipmap.icon_default_avatar);
            holder.setText(R.id.tv_session_name, String.valueOf(userCode));
        }

        holder.setText(R.id.tv_digest, imMessage.getMessageContent());
        holder.setText(R.id.tv_time, TimeToolKit.getDateHuman(imMessage.getMessageTime()));
    }
}
