/*
 * Holds one member log entry with order, payment, audit status and customer type.
 */
package com.alnolio.app.bean

/**
 * customerType defaults to -1, and payMoney is kept as text starting at "0.00".
 */
data class MeberLogsVo(// 客户类型
    var customerType: Int? = -1,
    var customerTypeDesc: String? = "",
    var createTime: String? = "",
    var auditStatus: String? = "",
    var orderId: String? = "",
    var payMoney: String? = "0.00",
    var auditStatusDesc: String? = "",

    )
