/*
 * Lists the SKUs of one cart promotion, and only the first row shows the resId icon. The row name
 * depends on resId: buy-gift rows show title plus specification, gift rows show the specification
 * alone, and all others show the title. The count reads like x3.
 */
package com.talrania.app.home.cart

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.model.remote.Sku
import com.melrovan.commonlib.base.BaseAdapter

/**
 *购物车活动
 */

class CartSkuActivityAdapter(@DrawableRes private val resId: Int, data: List<Sku>) : BaseAdapter<Sku>(R.layout.item_cart_package_sku, data) {
    override fun onBindViewHolder(helper: BaseViewHolder, item: Sku) {
        if (helper.layoutPosition == 0) {
            helper.getView<ImageView>(R.id.iv_sku_type).setImageResource(resId)
        }
        helper.setText(R.id.tv_sku_name, when (resId) {
            R.mipmap.cart_buy_gift -> item.title + item.specification
            R.mipmap.cart_gift -> item.specification
            else -> item.title
        }).setText(R.id.tv_sku_count, "x${item.skuCount}")
    }
}
