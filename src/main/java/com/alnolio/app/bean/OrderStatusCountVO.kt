package com.alnolio.app.bean

/**
 *@desc 订单状态
 */

data class OrderStatusCountVO(var status: String? = "", var count: String? = "")
