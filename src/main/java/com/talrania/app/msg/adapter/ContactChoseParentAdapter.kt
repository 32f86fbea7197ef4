/*
 * Binds one row per contact category: the row shows the category name and hosts a nested
 * SwipeRecyclerView whose ContactChoseListAdapter lists that category's contacts. Tapping a
 * contact flips its checkStatus in place and refreshes that inner row. It then reports the
 * category row position first and the contact position second through the status-change callback.
 */
package com.talrania.app.msg.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.alnolio.app.bean.ContactParentVO
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class ContactChoseParentAdapter(data: MutableList<ContactParentVO>) :
    BaseQuickAdapter<ContactParentVO, BaseViewHolder>(R.layout.item_chosecontact_parent, data) {

    private var removeListener: (Int, Int) -> Unit = { _, _ -> }
    private var itemStatusChangeListener: (Int, Int) -> Unit = { _, _ -> }


    override fun convert(helper: BaseViewHolder, item: ContactParentVO) {
        helper.setText(R.id.tv_item_chosecontact_parent_title, item.categoryName)
        val adapter = ContactChoseListAdapter(item.contactVo)

        val recyclerView = helper.getView<SwipeRecyclerView>(R.id.ry_item_chosecontact_parent)
        // Drops the inner adapter left on this recycled row before the new layout manager is set
        // and the new adapter is attached below.
        recyclerView.setAdapter(null)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter.setOnItemClickListener { _, _, position ->
            // 状态为 1 的成员不可切换
            if (adapter.data[position].checkStatus != 1) {
                // Only 0 becomes 2; every other unlocked value, such as 2 or 3, becomes 0.
                if (adapter.data[position].checkStatus == 0) {
                    adapter.data[position].checkStatus = 2
                } else {
                    adapter.data[position].checkStatus = 0
                }
                adapter.notifyItemChanged(position)
                // helper.adapterPosition is read when the click happens rather than at bind time,
                // so it gives the category row's position at that moment.
                itemStatusChangeListener.invoke(helper.adapterPosition, position)
            }

        }


        recyclerView.adapter = adapter

    }


    fun setOnRemoveListener(e: (Int, Int) -> Unit) {
        removeListener = e
    }

    fun setOnItemStatusChangeListener(e: (Int, Int) -> Unit) {
        itemStatusChangeListener = e
    }

}
