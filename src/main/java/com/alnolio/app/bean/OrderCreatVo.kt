/*
 * Mutable record for creating an order; payMoney is kept as text and defaults to "0".
 */
package com.alnolio.app.bean

data class OrderCreatVo(
    var accountId: String? = "",
    var orderId: String? = "",
    var orderType: String? = "",
    var payChannel: String? = "",
    var payMoney: String? = "0",
)
