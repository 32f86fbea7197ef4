package com.talrania.app.bean.req

//订单列表请求bean
data class OrderListReq(
    val currentPage: Int,
    //订单状态
    val status: String,
    //订单类型
    val orderType: String,

    val searchKey: String
)
