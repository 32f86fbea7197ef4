package com.talrania.app.discount

/**
 * One balance change record. Amounts, balance and times are kept as strings, several fields may be
 * null, and subList can hold nested sub-records.
 */
data class BalanceDetailRsp(
    val rebateCompanyId: String,
    val changeType: String,
    val changeTypeStr: String?,
    val relationOrderId: String,
    val relationOrderNo: String?,
    val orderNum: String?,
    val shopName: String,
    val changeAmount: String?,
    val balance: String?,
    val effectiveTime: String?,
    val expiredTime: String?,
    val changeTime: String?,
    val distributionOrderNo: String,
    val subList: List<SubBalanceRsp>?
)
