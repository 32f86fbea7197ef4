/*
 * Mutable data class whose equality, hashCode and copy cover all fourteen properties.
 */
package com.alnolio.app.bean

/**
 * expireTime alone is non-null and has no default, so every constructor call must pass it.
 */
data class MemberRecordsDetailVO(
    var createTime: String? = "",
    var customerServiceId: String? = "",
    var customerServicePhone: String? = "",
    var customerType: Int? = 0,
    var dealInfoId: String? = "",
    var dealWithPrice: String? = "",
    var expireTime: Int,
    var mobile: String? = "",
    var orderId: String? = "",
    var orderStatus: String? = "",
    var payChannel: String? = "",
    var payChannelDesc: String? = "",
    var statusDesc: String? = "",
    var validDataDesc: String? = ""
)
