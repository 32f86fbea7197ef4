/*
 * Mutable record for one goods line of an order, including its after-sales and refund-reason
 * fields.
 */
package com.alnolio.app.bean

/**
 * Prices, counts and statuses are all nullable strings; dealWithPrice defaults to "0.00", while
 * the other fields default to empty.
 */
data class OrderDetailGoods(
    var detailStatus: String? = "",
    var itemId: String? = "",
    var liveItemId: String? = "",
    var picUrl: String? = "",
    var title: String? = "",
    var itemPrice: String? = "",//商品单价
    var dealWithPrice: String? = "0.00",//退款金额
    var itemCount: String? = "",
    var postagePrice: String? = "",
    var afterSalesStatus: String? = "",
    var afterSalesStatusDesc: String? = "",
    var afterSalesId: String? = "",
    var orderDetailId: String? = "",
    var refundReasonSupplement: String? = "",
    var refundReasonImg: String? = "",
)
