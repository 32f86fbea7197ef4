/*
 * Carries one order's summary for an order list: its goods, count, prices, status text, supplier
 * and optional rebate details.
 */
package com.talrania.app.bean

/**
 * Prices stay strings, while rebateAmount is a Double; rebateAmount and isRebate may be null, so
 * readers must handle both being absent.
 */
data class OrderListBean(
    val count: Int,
    val goodsList: List<Goods>,
    val id: String,
    val orderCreateTime: String,
    val purchaseBatchOrderNum: String,
    val status: String,
    val statusDescription: String,
    val suppliersName: String,
    val totalPrice: String,
    val userId: String,
        val transactionFees : String,
    val rebateAmount:Double?,
        val isRebate:Boolean?,
)
