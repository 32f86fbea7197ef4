package com.alnolio.app.bean

/**
 * 会员等级
 */
data class MemeberGradeVo(
    var customerTypeDesc: String? = "",
    var customerType: Int? = -1,
    var memberPriceDesc: String? = "",
    var introduction: String? = "",
    var priceFrontDesc: String? = "",
    var validDataDesc: String? = "",
    var memberGradeOpenStatus: Int? = -1,
)
