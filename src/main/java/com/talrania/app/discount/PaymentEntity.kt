package com.talrania.app.discount

/**
 * 收款账户实体
 */
data class PaymentEntity(
    val rebateCompanyId: String,
    val rebateCompany: String,
    val customers: List<Customer>?,
    var selected: Boolean = false
)
