/*
 * Holds one balance change entry: order and customer ids, change type with its text, shop, amount,
 * balance and time, all kept as strings.
 */
package com.talrania.app.discount

data class SubBalanceRsp(
    val distributionOrderNo: String,
    val customerId: String,
    val changeType: String,
    val changeTypeStr: String,
    val relationOrderId: String,
    val relationOrderNo: String?,
    val orderNum: String?,
    val shopName: String,
    val changeAmount: String?,
    val balance: String?,
    val changeTime: String?,
    val selfOperated: Boolean?
)
