/*
 * Nullable request fields default to source android and a normal order that is not a reserve tail.
 */
package com.talrania.app.bean.req

data class UNPayReq (
    var orderNumStr: String? = null,
    var source: String?="android",
    var orderType: String?="normal",//普通单是normal
    var isReserveOrderTail: Boolean? = false
)
