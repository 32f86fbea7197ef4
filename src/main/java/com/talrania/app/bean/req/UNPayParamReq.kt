/*
 * Request fields, all mutable and nullable, default to the ALIPAY channel, a 0.00 amount, ORDER
 * biz code and a normal order.
 */
package com.talrania.app.bean.req

data class UNPayParamReq (
    var orderNum: String? = null,
    var channel: String?="ALIPAY",
    var payMoney: String?="0.00",
    var bizCode: String?="ORDER",//写死传ORDER
    var payBanks: String?="",
    var banksNum: String?="",
    var orderType: String?="normal",//普通单是normal
    var isReserveOrderTail: Boolean? = false
)
