/*
 * Builds placeholder data: an all-empty DiscountInfo and the fixed list of balance change types.
 */
package com.talrania.app.discount

fun defaultDiscount(): DiscountInfo {
    return DiscountInfo(
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    )
}

/**
 * Pairs each change-type code with its Chinese label, in the listed order.
 */
fun combineAllCondition(): List<ChangeType> {
    return listOf(
        ChangeType("MANUAL_DISTRIBUTION", "手动发放"),
        ChangeType("ORDER_DEDUCTION", "订单扣减"),
        ChangeType("ORDER_REFUND", "订单返还"),
        ChangeType("BALANCE_EXPIRED", "余额过期"),
        ChangeType("REISSUE_EXPIRED", "过期发放"),
    )
}
