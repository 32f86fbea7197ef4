/*
 * Holds one refund's details, where every field except itemInfo is a nullable string that defaults
 * to empty.
 */
package com.alnolio.app.bean

data class RefundDetailInfoVO(
    var countdownTime: String? = "",
    var createTime: String? = "",
    var customerServiceId: String? = "",
    var customerServicePhone: String? = "",
    var id: String? = "",
    var itemInfo: RefundDetailItemInfo = RefundDetailItemInfo(),
    var refundPrice: String? = "",
    var refundReason: String? = "",
    var refundStatus: String? = "",
    var refundTime: String? = "",
    var refuseReason: String? = "",
    var orderDetailId: String? = "",
    var refundReasonSupplement: String? = "",
    var refundReasonImg: String? = ""
)
