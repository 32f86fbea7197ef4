/*
 * Immutable payment data for one order: receiver, offline account, display rows, amounts held as
 * strings, supported channels, and a flag marking a reserve order's tail payment.
 */
package com.talrania.app.bean

data class UNPayDataBean(
    val receiverInfo: ReceiverInfo,
    val outLineAccount: OutLineAccount,
    val showOutlinePayInfo: List<ShowOutlinePay>,
    val orderType: Int,
    val orderNum: String,
    val orderId: String,
    val payMoney: String,
    val itemPrice: String,
    val postagePrice: String,
    val transactionFees: String,
    val supportChannels: List<String>,
    val offlinePay: String,
    val isReserveOrderTail: Boolean
)
