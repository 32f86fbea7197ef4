package com.talrania.app.bean.req

/**
 * {"orderType":"commonBuy"}
 * @property orderType String
 */
data class CartIndexReq(val orderType:String)
