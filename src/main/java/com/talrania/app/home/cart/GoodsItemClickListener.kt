/*
 * Opens WxGoodsDetailActivity for a tapped cart item, passing the item's numId under the
 * GOODS_ITEM_NUM_ID extra.
 */
package com.talrania.app.home.cart

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talrania.app.goods.WxGoodsDetailActivity
import com.talrania.app.model.remote.ItemX
import com.melrovan.commonlib.base.BaseAdapter

class GoodsItemClickListener(
    private val itemAdapter: BaseAdapter<*>,
    private val fragment: CartTabFragment
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (itemAdapter.data[position] as ItemX).let {
            Intent(fragment.context, WxGoodsDetailActivity::class.java).run {
                putExtra("GOODS_ITEM_NUM_ID", it.numId)
                fragment.startActivity(this)
            }
        }
    }
}
