/*
 * Immutable refund-freight request fields, with all picture URLs carried in one String.
 */
package com.talrania.app.bean.req

data class RefundApplyFreightReq(
    val batchOrderNum: String,
    val postagePrice: String,
    val description :String,

    val picUrlList:String
)
