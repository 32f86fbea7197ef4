/*
 * Groups one order's header strings with its OrderItemVo entries; detailVoList defaults to a fresh
 * empty list per instance and is never null.
 */
package com.alnolio.app.bean

data class OrderListVO(
    var id: String? = "",
    var brandName: String? = "",
    var orderStatus: String? = "",
    var statusDesc: String? = "",
    var itemTotalPrice: String? = "",
    var street: String? = "",
    var receiver: String? = "",
    var receiverPhone: String? = "",
    var detailVoList: MutableList<OrderItemVo> = arrayListOf()
)
