/*
 * Immutable refund fields: the reason is an Int, while the count and fee are Strings.
 */
package com.talrania.app.bean.req

data class RefundApplyReq(
    val description: String,

    val picUrlList: String,
    val refundCount: String,
    val refundFee: String,
    val refundReason: Int,
    val subOrderId: String
)
