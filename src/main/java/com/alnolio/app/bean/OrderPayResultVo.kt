/*
 * Carries a payment outcome; payStatus defaults to -2, other fields to empty strings.
 */
package com.alnolio.app.bean

data class OrderPayResultVo(
    var payStatus: Int? = -2,
    var payMoney: String? = "",
    var orderId: String? = "",
    var orderType: String? = "",
)
