/*
 * Opens the goods detail screen for a cart item the user taps.
 */
package com.talrania.app.home.cart

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talrania.app.goods.WxGoodsDetailActivity
import com.talrania.app.model.remote.ItemX
import com.melrovan.commonlib.base.BaseAdapter

internal class CartItemClickListener(
    private val listAdapter: BaseAdapter<*>,
    private val fragment: CartTabFragment
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Reads from listAdapter, not the adapter argument, and expects the row at position to be
        // an ItemX.
        val good = listAdapter.data[position] as ItemX

        val intent = Intent(fragment.context, WxGoodsDetailActivity::class.java)
        // The detail screen gets only the numId, under the GOODS_ITEM_NUM_ID key.
        intent.putExtra("GOODS_ITEM_NUM_ID", good.numId)
        fragment.startActivity(intent)
    }
}
