/*
 * Shows chosen labels where each row has two text views holding the same label name. isChosed
 * decides which of the two is visible: the delete view when the label is chosen, the plain name
 * otherwise.
 */
package com.talrania.app.msg.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.alnolio.app.bean.LabelsVO

class LabelChosedListAdapter(data: MutableList<LabelsVO>?) :
    BaseQuickAdapter<LabelsVO, BaseViewHolder>(R.layout.item_label_chosed, data) {

    override fun convert(helper: BaseViewHolder, item: LabelsVO) {
        helper.setText(R.id.tv_item_label_chosed_name, item.labelName)
        helper.setText(R.id.tv_item_label_chosed_del, item.labelName)
        if (item.isChosed) {
            helper.setGone(R.id.tv_item_label_chosed_del, true)
            helper.setGone(R.id.tv_item_label_chosed_name, false)
        } else {
            helper.setGone(R.id.tv_item_label_chosed_del, false)
            helper.setGone(R.id.tv_item_label_chosed_name, true)
        }
        // Both views report child clicks, and since only one is visible at a time, the clicked
        // view id tells which state was tapped.
        helper.addOnClickListener(R.id.tv_item_label_chosed_del, R.id.tv_item_label_chosed_name)
    }

}
