/*
 * Lists labels, each showing its name and its member count in parentheses, so a count of 5 reads
 * "(5)"; taps on the choose image are reported through the item child click listener.
 */
package com.talrania.app.msg.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.alnolio.app.bean.QueryLabelsVo

class ContactLableListAdapter(data: MutableList<QueryLabelsVo>) :
    BaseQuickAdapter<QueryLabelsVo, BaseViewHolder>(R.layout.item_contactlable, data) {


    override fun convert(helper: BaseViewHolder, item: QueryLabelsVo) {
        helper.setText(R.id.tv_item_contactlable_name, item.labelName)
        helper.setText(R.id.tv_item_contactlable_nums, "(" + item.count + ")")
        helper.addOnClickListener(R.id.img_item_contactlable_chose)
    }

}
