/*
 * Holds one order line as a mutable data class; every field is nullable, and prices stay strings,
 * so any arithmetic must parse them first.
 */
package com.alnolio.app.bean

data class OrderItemVo(
    var brandId: String? = "",
    var dealWithPrice: String? = "",
    var freightChargesId: String? = "",
    var itemCount: Int? = 0,
    var itemId: String? = "",
    var itemPrice: String? = "",
    var itemTotalPrice: String? = "",
    var liveId: String? = "",
    var liveItemId: String? = "",
    var picUrl: String? = "",
    var postagePrice: String? = "",
    var remark: String? = "",
    var afterSalesStatusDesc: String? = "",
    var title: String? = "",
)
