/*
 * Item id with a mutable Sku list, shaped like CartBuyReq's sample itemReq.
 */
package com.talrania.app.bean.req

data class ItemReq (
    val itemId:String,
    val skuList:MutableList<Sku>
)
