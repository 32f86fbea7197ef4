/*
 * Holds one order's details as immutable values: address parts, buyer memo, timestamps, prices,
 * coupons, parcels, status, and refund and rebate markers. Equality and copying come from the data
 * class.
 */
package com.talrania.app.bean

/**
 * Money amounts are strings, except rebateAmount, which is a nullable Double; payWay, isRebate and
 * rebateAmount are the only fields that may be null.
 */
data class OrdersDetailBean(
    val area: String,
    val buyerMemo: String,
    val city: String,
    val couponVoList: List<CouponVo>,
    val endTime: String,
    val id: String,
    val location: String,
    val payWay: String?,
    val orderCreateTime: String,
    val orderPayTime: String,
    val parcel: List<Parcel>,
    val payPrice: String,
    val phone: String,
    val postagePrice: String,
    val transactionFees: String,
    val province: String,
    val purchaseBatchOrderNum: String,
    val receiver: String,
    val status: String,
    val statusDescription: String,
    val suppliersName: String,
    val totalPrice: String,
    val userId: String,
    val orderType: String,
    val isRefundApply: Int,
    val isPostageRefundApply: String,
    val isRebate: Boolean?,
    val rebateAmount: Double?
)
