package com.talrania.app.bean

/**
 * 售后申请信息
 */
data class RefundApplyInfoBean(
        val createTime: String,
        val itemId: String,
        val itemTitle: String,
        val picUrl: String,
        val price: String,
        val purchaseSubOrderId: String,
        val purchaseSubOrderNum: String,
        val skuBarCode: String,
        val skuCount: String,
        val specification: String,
        val subOrderStatus: String,
        val totalPrice: String,
        val type: Int,
        val realPrice: String,
        val realCount: Int
)
