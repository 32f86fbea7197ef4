/*
 * Binds cart items that can no longer be bought. An item with no packageId shows its title and
 * specification joined with no separator, so Tea and 500g give Tea500g. A package shows a marker
 * before its title only. The picture is loaded from picUrl.
 */
package com.talrania.app.home.cart

import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.model.remote.Invalid
import com.melrovan.commonlib.base.BaseAdapter
import com.melrovan.commonlib.ext.setImageUrl

class CartInvalidAdapter : BaseAdapter<Invalid>(R.layout.item_cart_invalid) {

    override fun onBindViewHolder(helper: BaseViewHolder, item: Invalid) {
        if (item.packageId.isNullOrEmpty()) {
            helper.setText(R.id.tv_name, "${item.title}${item.specification}")
        } else {
            helper.setText(R.id.tv_name, "【套餐】${item.title}")
        }
        helper.setImageUrl(R.id.iv_goods, item.picUrl)
    }
}
