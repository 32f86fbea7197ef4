/*
 * Cart-add request: an orderType plus CartDetailReq and PackageReq parts, both nullable.
 */
package com.talrania.app.bean.req

data class CartAddReq(
        val orderType: String,
        val cartDetailReq: CartDetailReq?,
        val packageReq: PackageReq?
)
