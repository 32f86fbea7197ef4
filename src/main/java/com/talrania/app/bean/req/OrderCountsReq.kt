package com.talrania.app.bean.req

/**
 * 订单/购物车数量请求: type is "order" or "cart".
 */
data class OrderCountsReq(val type: String)
