/*
 * Shows labels in the same row layout as the plain label list, with the count in parentheses. The
 * choose image is shown and the right-hand image is hidden. The choose image switches between the
 * checked and unchecked drawable according to isCheck.
 */
package com.talrania.app.msg.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.alnolio.app.bean.QueryLabelsVo

class ContactLableManageListAdapter(data: MutableList<QueryLabelsVo>) :
    BaseQuickAdapter<QueryLabelsVo, BaseViewHolder>(R.layout.item_contactlable, data) {


    override fun convert(helper: BaseViewHolder, item: QueryLabelsVo) {
        helper.setText(R.id.tv_item_contactlable_name, item.labelName)
        helper.setText(R.id.tv_item_contactlable_nums, "(" + item.count + ")")
        helper.setVisible(R.id.img_item_contactlable_chose,true)
        helper.setVisible(R.id.img_item_contactlable_right,false)
        // No click is registered in this adapter, so the image reflects isCheck as it was when the
        // row was bound.
        if(item.isCheck){
            helper.setImageResource(R.id.img_item_contactlable_chose,R.drawable.ic_payway_chosed)
        }else{
            helper.setImageResource(R.id.img_item_contactlable_chose,R.drawable.ic_payway_unchose)
        }
    }

}
