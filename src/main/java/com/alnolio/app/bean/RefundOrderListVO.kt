/*
 * Summarizes one refund order: amount, reason and status as text, plus one nested ItemInfo.
 */
package com.alnolio.app.bean

/**
 * Only itemInfo is non-null; it defaults to a new ItemInfo().
 */
data class RefundOrderListVO(
    var createTime: String? = "",
    var customerServiceId: String? = "",
    var customerServicePhone: String? = "",
    var id: String? = "",
    var orderDetailId: String? = "",
    var itemInfo: ItemInfo = ItemInfo(),
    var refundPrice: String? = "",
    var refundReason: String? = "",//退款理由
    var refundStatus: String? = "",//退款状态
    var refuseReason: String? = "",//退款失败的原因
)
