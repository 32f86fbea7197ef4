package com.talrania.app.bean.req

/**
 * {"addressId":0,"randomNum":"252565","orderType":"groupPurchase"}
 */
data class CartPostageCalReq(
    val addressId:String,
    val orderType:String,
    val randomNum:String
)
