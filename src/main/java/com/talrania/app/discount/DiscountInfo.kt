/*
 * Holds one rebate account summary, with every amount kept as a string rather than a number.
 */
package com.talrania.app.discount

data class DiscountInfo(
    val rebateCompanyId: String,
    val rebateCompany: String,
    val selfUsageAmount: String,
    val discountAmount: String,
    val totalDistributionAmount: String,
    val totalUsageAmount: String,
    val totalExpiredAmount: String
)
