/*
 * Pairs a required integer payType with an order id that may be null.
 */
package com.alnolio.app.bean

data class PayWayVo(var payType: Int, var orderId: String? = "")
