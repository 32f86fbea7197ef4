/*
 * Opens the package detail screen for a cart package the user taps.
 */
package com.talrania.app.home.cart

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talrania.app.goods.GoodsPackageDetailActivity
import com.talrania.app.model.remote.Package
import com.melrovan.commonlib.base.BaseAdapter

internal class CartPackageItemClickListener(
    private val listAdapter: BaseAdapter<*>,
    private val fragment: CartTabFragment
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Looks up the row in listAdapter, not in the callback's adapter, and expects a Package at
        // that position.
        val pkg = listAdapter.data[position] as Package
        // 跳转套餐
        val intent = Intent(fragment.context, GoodsPackageDetailActivity::class.java)
        // Only the package's numId is passed on, under the packageNumId key.
        intent.putExtra("packageNumId", pkg.numId)
        fragment.startActivity(intent)
    }
}
