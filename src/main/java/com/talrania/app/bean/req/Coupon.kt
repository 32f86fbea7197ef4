/*
 * Coupon id with its SkuCart list; mutable couponChecked defaults to false.
 */
package com.talrania.app.bean.req

data class Coupon (
    val id:String,
    val skuList:List<SkuCart>,
    var couponChecked:Boolean = false
)
