/*
 * Holds one cart entry as mutable nullable properties that default to empty text or zero;
 * promotionPrice is text starting at "0".
 */
package com.alnolio.app.bean

/**
 * Only isCheck is non-null, and it starts true.
 */
data class ShCartVO(
    var brandId: String? = "",
    var accountId: String? = "",
    var checkStatus: Int? = 0,
    var currentInventory: Int? = 0,
    var goodsCount: Int? = 0,
    var id: String? = "",
    var itemId: String? = "",
    var itemTitle: String? = "",
    var liveBroadcastId: String? = "",
    var liveItemId: String? = "",
    var minimumOrderQuantity: Int? = 0,
    var validFlag: Int? = 0,
    var picUrl: String? = "",
    var promotionPrice: String? = "0",
    var totalInventory: Int? = 0,
    var isCheck: Boolean = true
)
