/*
 * Binds the user's own group records to rows with icon, name and intro, and gives every row the
 * same red select button labelled from the xuan_ze string resource. The record's data never
 * changes the button's look. The button is a child click target, so the hosting screen handles the
 * selection through the base adapter's child-click listener.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.bean.MyGroupVo;
import com.talrania.app.util.GlideUtil;

import java.util.List;

public class MyGroupAdapter extends BaseQuickAdapter<MyGroupVo.RecordsDTO, BaseViewHolder> {


    public MyGroupAdapter(int layoutResId, List<MyGroupVo.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGroupVo.RecordsDTO item) {
        Context context= helper.itemView.getContext();
        ImageView civ_avatar=helper.getView(R.id.iv_avatar);
        GlideUtil.setImage(item.getGroupIcon(),civ_avatar, R.drawable.pay_offline_select_icon);
        helper.setText(R.id.tv_groupName,item.getGroupName());
        TextView tv_join_select=helper.getView(R.id.tv_join_select);
        tv_join_select.setText(context.getString(R.string.xuan_ze));
        tv_join_select.setBackground(context.getDrawable(R.drawable.bg_red_radius_15dp));
        helper.setText(R.id.tv_desc,item.getGroupIntro());
        helper.addOnClickListener(R.id.tv_join_select);

    }
}
