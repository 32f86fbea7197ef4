/*
 * Shows contacts grouped by category: each parent row has a title and a nested swipeable list
 * whose child rows open a one-to-one chat when tapped and show a delete item when swiped. Delete
 * taps go out through a callback as (parent position, child position), and the removal itself is
 * left to whoever registers that callback.
 */
package com.talrania.app.msg.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.msg.bean.GroupMember
import com.talrania.app.msg.util.SessionHelper
import com.netease.nim.uikit.common.CommonUtil
import com.alnolio.app.bean.ContactParentVO
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class LinkManListAdapter(data: MutableList<ContactParentVO>) : BaseQuickAdapter<ContactParentVO,
        BaseViewHolder>(R.layout.item_chosecontact_parent, data) {

    /**
     * Does nothing until setOnRemoveListener replaces it; it is read at click time, so registering
     * after rows are bound still takes effect.
     */
    private var removeListener: (Int, Int) -> Unit = { _, _ -> }

    /**
     * One creator is shared by all nested lists; it adds a single 60dp by 56dp delete item on the
     * right side, whatever the position.
     */
    private val swipeMenuCreator =
        SwipeMenuCreator { leftMenu, rightMenu, position ->
            val width: Int = CommonUtil.dp2px(60f, mContext)
            val height: Int = CommonUtil.dp2px(56f, mContext)

            // 创建侧滑菜单
            val deleteItem = SwipeMenuItem(mContext)
            deleteItem.setBackground(R.color.red1)
            deleteItem.width = width
            deleteItem.height = height
            deleteItem.text = "删除"
            deleteItem.setTextColor(
                ContextCompat.getColor(mContext, R.color.white))
            deleteItem.textSize = 14
            rightMenu.addMenuItem(deleteItem)
        }

    override fun convert(helper: BaseViewHolder, item: ContactParentVO) {
        helper.setText(R.id.tv_item_chosecontact_parent_title, item.categoryName)
        val ry_item = helper.getView<SwipeRecyclerView>(R.id.ry_item_chosecontact_parent)
        val friendAdapter = FriendAdapter(item.contactVo)
        // Item views are recycled between parent rows, so the old adapter is dropped first and
        // friendAdapter is attached only after the layout manager, menu creator and listeners are
        // set.
        ry_item.adapter = null
        ry_item.layoutManager = LinearLayoutManager(mContext)
        ry_item.setSwipeMenuCreator(swipeMenuCreator)
        ry_item.setOnItemMenuClickListener { menuBridge: SwipeMenuBridge, _: Int ->
            menuBridge.closeMenu()

            // The first argument is the parent row and the second the child row; the parent value
            // can be -1 (RecyclerView.NO_POSITION) while its row is being removed.
            removeListener(helper.adapterPosition, menuBridge.position)
        }
        friendAdapter.setOnItemClickListener { _, _, position ->
            val group: GroupMember? = friendAdapter.getItem(position)

            SessionHelper.startP2PSession(mContext, group?.account)
        }
        ry_item.adapter = friendAdapter
    }

    fun setOnRemoveListener(e: (Int, Int) -> Unit) {
        removeListener = e
    }

}
