/*
 * Binds one row of the group square list per group record. The avatar loads through GlideUtil with
 * a default image, and the name and intro fill two text views. A mark badge is shown or hidden,
 * and the join button is styled from the record's audit status. Taps on the join button are not
 * handled here; they reach whatever item-child click listener the owner registers.
 */
package com.talrania.app.msg.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.msg.bean.GroupSquareVo;
import com.talrania.app.msg.util.GlideUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import java.util.List;

public class ChatSquareAdapter extends BaseQuickAdapter<GroupSquareVo.RecordsDTO, BaseViewHolder> {

    public ChatSquareAdapter(int layoutResId, @Nullable List<GroupSquareVo.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSquareVo.RecordsDTO item) {
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        //圈组头像
        GlideUtil.setImage(item.getGroupIcon(), iv_avatar, R.mipmap.default_img);
        //圈组名称
        helper.setText(R.id.tv_groupName, item.getGroupName());
        //圈组简介
        helper.setText(R.id.tv_desc, item.getGroupIntro());
        //加入按钮
        TextView tv_join_select = helper.getView(R.id.tv_join_select);
        helper.addOnClickListener(R.id.tv_join_select);
        // The mark badge is visible only when the group mark equals "1"; any other value hides it.
        helper.setGone(R.id.tv_mark, !item.getGroupMark().equals("1"));
        setJoinSelectView(tv_join_select,item);
    }

    /**
     * Audit status 1 gives a blue filled button with white text, 2 gives a white button with blue
     * text, and every other value gives a green button with white text. The label always comes
     * from the record's status description, not from the number.
     */
    public void setJoinSelectView(TextView tv_join_select,GroupSquareVo.RecordsDTO recordsDTO){
        int auditStatus = recordsDTO.getAuditStatus();
        if (auditStatus == 1) {
            tv_join_select.setBackground(mContext.getDrawable(R.drawable.bg_blue_r15));
            tv_join_select.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (auditStatus == 2) {
            tv_join_select.setBackground(mContext.getDrawable(R.drawable.bg_white));
            tv_join_select.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            tv_join_select.setBackground(mContext.getDrawable(R.drawable.bg_green_radius_15dp));
            tv_join_select.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        tv_join_select.setText(recordsDTO.getAuditStatusDesc());
    }
}
