/*
 * Shows labels as tags, with blue text on a blue background when isCheck is set and gray text on
 * white otherwise. The item at the last position is turned into an add button instead.
 */
package com.talrania.app.msg.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.alnolio.app.bean.QueryLabelsVo

class LabelNowListAdapter(data: MutableList<QueryLabelsVo>?) :
    BaseQuickAdapter<QueryLabelsVo, BaseViewHolder>(R.layout.item_label, data) {

    override fun convert(helper: BaseViewHolder, item: QueryLabelsVo) {
        helper.setText(R.id.tv_item_label_name, item.labelName)

        if (item.isCheck) {
            helper.setTextColor(R.id.tv_item_label_name, ContextCompat.getColor(mContext, R.color.blue))
            helper.setBackgroundRes(R.id.tv_item_label_name, R.drawable.bg_blue_10percent_r20)
        } else {
            helper.setTextColor(R.id.tv_item_label_name, ContextCompat.getColor(mContext, R.color.color_999999))
            helper.setBackgroundRes(R.id.tv_item_label_name, R.drawable.bg_white_r20)
        }

        // 最后一项显示为“添加”按钮
        if (helper.adapterPosition == data.size - 1) {
            // With 4 items only position 3 takes this branch: the add view shows, and the name,
            // though already set and colored above, is hidden.
            helper.setGone(R.id.tv_item_label_add, true)
            helper.setGone(R.id.tv_item_label_name, false)
        } else {
            helper.setGone(R.id.tv_item_label_add, false)
            helper.setGone(R.id.tv_item_label_name, true)
        }
        // Both views report child clicks, and the view id separates tapping a label from tapping
        // add.
        helper.addOnClickListener(R.id.tv_item_label_name, R.id.tv_item_label_add)
    }

}
