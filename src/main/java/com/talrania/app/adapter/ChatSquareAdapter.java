/*
 * Binds group-square records to list rows, and each row shows the group icon, name, intro and a
 * status button. The button's text comes from the record's audit status description, and its
 * colours depend on the numeric audit status. The button is registered as a child click target, so
 * the hosting screen receives taps on it through the base adapter's child-click listener.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.bean.GroupSquare;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.wxapi.CircleImageView;

import java.util.List;

public class ChatSquareAdapter extends BaseQuickAdapter<GroupSquare.RecordsDTO, BaseViewHolder> {


    public ChatSquareAdapter(int layoutResId, List<GroupSquare.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSquare.RecordsDTO item) {
        Context context= helper.itemView.getContext();
        CircleImageView civ_avatar=helper.getView(R.id.iv_avatar);
        GlideUtil.setImage(item.getGroupIcon(),civ_avatar, R.drawable.default_img);
        TextView tv_join_select=helper.getView(R.id.tv_join_select);
        helper.setText(R.id.tv_join_select,item.getAuditStatusDesc());
        helper.setText(R.id.tv_groupName,item.getGroupName());
        helper.setText(R.id.tv_desc,item.getGroupIntro());
        helper.addOnClickListener(R.id.tv_join_select);

        // Every branch sets both background and text colour because recycled rows keep the
        // previous item's look. Status 1 gets the red rounded background with white text, and 2
        // gets a white background with text_c19 text. Any other value, including 0 or negatives,
        // gets the green rounded background.
        if(item.getAuditStatus()==1){
            tv_join_select.setBackground(context.getDrawable(R.drawable.bg_red_radius_15dp));
            tv_join_select.setTextColor(context.getResources().getColor(R.color.white));
        }else if(item.getAuditStatus()==2){
            tv_join_select.setBackground(context.getDrawable(R.drawable.white_bg));
            tv_join_select.setTextColor(context.getResources().getColor(R.color.text_c19));
        }else {
            tv_join_select.setBackground(context.getDrawable(R.drawable.bg_green_radius_15dp));
            tv_join_select.setTextColor(context.getResources().getColor(R.color.white));
        }
    }
}
