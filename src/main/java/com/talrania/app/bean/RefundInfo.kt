/*
 * Holds one refund record with its order, item and money fields as an immutable value. Amounts,
 * times, statuses and flags are kept as strings, and only subSkuCount and refundCount are typed as
 * Int.
 */
package com.talrania.app.bean

/**
 * Every parameter is required, including the three deprecated ones, so each construction must pass
 * both the old and new field. transactionFees is the only nullable field. As a data class, its
 * equality and copy cover all fields, including refundPicUrlList.
 */
data class RefundInfo(
    val applyMoney: String,
    val payPrice: String,
    val applyTime: String,
    @Deprecated("use itemName")
    val itemTitle: String,
    val itemName: String,
    val orderLogisticsCode: String,

    @Deprecated("use skuPic")
    val picUrl: String,
    val skuPic: String,
    val price: String,
    val purchaseSubOrderId: String,
    val purchaseSubOrderNum: String,
    val purchaseSubOrderRefundId: String,
    val purchaseSubOrderRefundNum: String,
    val refundCause: String,
    val refundCauseDesc: String,
    val refundDescription: String,
    val refundPicUrlList: List<String>,
    val refundStatus: String,
    val refundStatusDesc: String,
    val skuCount: String,
    val specification: String,
    val subSkuCount: Int,
    @Deprecated("use orderStatus")
    val subStatus: String,
    val orderStatusDesc: String,
    val orderStatus: String,
    val subTotalPrice: String,
    val refundCreateTime: String,
    val orderCreateTime: String,
    val refundCount: Int,
    val transactionFees: String?,
    val isCanCancel: String,
    val refundNum: String,
    val orderNum: String,
    val refundMoney: String,
    val refundId: String,
    val isExternalSupplier: String
)
