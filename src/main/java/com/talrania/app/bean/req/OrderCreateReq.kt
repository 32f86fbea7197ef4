/*
 * Carries the order-creation fields; only supportUnionPay can change after construction.
 */
package com.talrania.app.bean.req

data class OrderCreateReq(
    val addressId: String,
    val randomNum: String,
    val remark: String,
    val type: String,
    var supportUnionPay: Boolean

)
