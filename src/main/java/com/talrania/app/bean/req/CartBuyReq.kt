package com.talrania.app.bean.req

/**
 * {"orderType":"groupPurchase","itemReq":{"itemId":"57853","skuList":[{"skuId":"91233","count":2,"readMe":false}]}}
 */
data class CartBuyReq (
    val orderType:String,
    val itemReq:ItemReq?,
    val packageReq:PackageReq?
)
