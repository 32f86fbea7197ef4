/*
 * After a successful add, sets the activity's cartNum to the normal cart count plus the reserve
 * cart count.
 */
package com.talrania.app.goods

import com.talrania.app.model.remote.OrderCountsBean

/**
 * 添加购物车成功回调
 */
internal class AddCartSuccessHandler(private val activity: WxGoodsDetailActivity) : (OrderCountsBean) -> Unit {

    override fun invoke(it: OrderCountsBean) {
        activity.cartNum = it.normalCartCount + it.reserveCartCount
    }
}
