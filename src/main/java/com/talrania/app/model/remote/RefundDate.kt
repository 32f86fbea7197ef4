/*
 * Holds one refund record as an immutable value. Every field is stored as non-null String text,
 * including amounts, times, counts and flags such as isCanCancel, so callers must parse it
 * themselves.
 */
package com.talrania.app.model.remote

/**
 * Data class equality, hashCode and copy cover all twenty-six properties. None has a default, so
 * each must be supplied on construction.
 */
data class RefundDate(
    val payPrice: String,
    val transactionFees: String,
    val applyMoney: String,
    val applyTime : String,
    val itemTitle : String,
    val itemName : String,
    val skuPic : String,
    val picUrl : String,
    val purchaseSubOrderId : String,
    val purchaseSubOrderNum : String,
    val purchaseSubOrderRefundId : String,
    val refundCause : String,
    val refundCauseDesc : String,
    val refundStatus : String,
    val skuCount : String,
    val specification : String,
    val orderCreateTime : String,
    val refundId : String,
    val refundNum : String,
    val orderNum : String,
    val refundCreateTime : String,
    val refundStatusDesc : String,
    val isCanCancel : String,
    val isOrderRefund : String,
    val refundMoney : String,
    val isExternalSupplier : String
)
