package com.alnolio.app.bean

/**
 * 预存高价会员
 */
data class MemberPreOrderVO(
    var dealWithPrice: String? = "0.00",
    var validDataDesc: String? = "",
    var customerTypeName: String? = "",
    var customerType: Int? = 0,
)
