/*
 * Binds category rows like the choosing adapter, but each nested contact list also gets a
 * swipe-out delete menu. A menu click closes the menu and passes the category position and the
 * contact position to the remove callback. Tapping a contact's check image flips its checkStatus
 * and reports the same pair of positions to the status-change callback. Tapping elsewhere on the
 * contact opens its card screen by account.
 */
package com.talrania.app.msg.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.msg.activity.OtherCardActivity
import com.netease.nim.uikit.common.CommonUtil
import com.alnolio.app.bean.ContactParentVO
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class ContactEditParentAdapter(data: MutableList<ContactParentVO>) :
    BaseQuickAdapter<ContactParentVO, BaseViewHolder>(R.layout.item_chosecontact_parent, data) {

    private var removeListener: (Int, Int) -> Unit = { _, _ -> }
    private var itemStatusChangeListener: (Int, Int) -> Unit = { _, _ -> }

    /**
     * One creator is shared by every nested list; mContext is read only when a menu is built, so
     * the 60 by 56 dp size is converted to pixels at that point.
     */
    private val swipeMenuCreator = SwipeMenuCreator { _, menu, _ ->
        val width = CommonUtil.dp2px(60F, mContext)
        val height = CommonUtil.dp2px(56F, mContext)

        val closeItem = SwipeMenuItem(mContext)
        closeItem.setBackground(R.color.red1)
        closeItem.width = width
        closeItem.height = height
        closeItem.text = "删除"
        closeItem.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        closeItem.textSize = 14
        menu.addMenuItem(closeItem) // 在Item右侧添加一个菜单。
    }
    override fun convert(helper: BaseViewHolder, item: ContactParentVO) {
        helper.setText(R.id.tv_item_chosecontact_parent_title, item.categoryName)
        val adapter = ContactAddListAdapter(item.contactVo)

        val recyclerView = helper.getView<SwipeRecyclerView>(R.id.ry_item_chosecontact_parent)
        // Clearing the adapter first lets the swipe menu creator and menu listener be set again on
        // a recycled row, because SwipeRecyclerView refuses those calls while an adapter is
        // attached.
        recyclerView.setAdapter(null)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        recyclerView.setOnItemMenuClickListener { menuBridge, anInt ->
            menuBridge.closeMenu()
            removeListener.invoke(helper.adapterPosition, menuBridge.position)
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.img_item_chosecontact_chose) {
                // No status is locked here: 0 becomes 2, and 1, 2 or any other value becomes 0.
                if (adapter.data[position].checkStatus == 0) {
                    adapter.data[position].checkStatus = 2
                } else {
                    adapter.data[position].checkStatus = 0
                }
                adapter.notifyItemChanged(position)
                itemStatusChangeListener.invoke(helper.adapterPosition, position)
            }

        }

        adapter.setOnItemClickListener { _, _, position ->
            OtherCardActivity.start(mContext,adapter.data[position].account,"")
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
