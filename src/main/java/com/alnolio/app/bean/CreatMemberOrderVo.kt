/*
 * Order data holder; every field has a default, so no-argument construction works.
 */
package com.alnolio.app.bean

data class CreatMemberOrderVo(
    var orderId: String? = "",
    var payMoney: String? = "",
    var orderType: String? = "",
    var isNeedPay: Boolean = false
)
