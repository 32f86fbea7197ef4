/*
 * Carries the result of creating an order: identifiers, string-valued amounts, receiver details
 * and supported payment channels.
 */
package com.talrania.app.model.remote

/**
 * Only outLineAccount and showOutlinePayInfo are nullable, so every other field must be present.
 */
data class OrderCreateResult(
        val isBASupplier: String,
        val offlinePay: String,
        val orderIds: String,
        val orderNums: String,
        val outLineAccount: OutLineAccount?,
        val payMoney: String,
        val postagePrice: String,
        val transactionFees: String,
        val itemPrice: String,
        val receiverInfo: ReceiverInfo,
        val supportChannels : List<String>,
        val showOutlinePayInfo : List<ShowOutlinePayInfo>?
)
