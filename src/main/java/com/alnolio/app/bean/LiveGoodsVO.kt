/*
 * Holds one goods item of a live broadcast as a mutable data class. Every property is nullable and
 * defaults to an empty string or zero, and promotionPrice is a string that defaults to "0".
 */
package com.alnolio.app.bean

data class LiveGoodsVO(
    var brandId: String? = "",
    var brandName: String? = "",
    var currentInventory: Int? = 0,
    var id: String? = "",
    var itemId: String? = "",
    var itemTitle: String? = "",
    var liveBroadcastId: String? = "",
    var minimumOrderQuantity: Int? = 0,
    var picUrl: String? = "",
    var promotionPrice: String? = "0",
    var serialNumber: Int? = 0
)
