/*
 * Holds an item's fields with ids typed as Long, unlike ItemInfo's strings, while prices stay
 * strings.
 */
package com.alnolio.app.bean

/**
 * Every property defaults to zero or an empty string, so no argument is required.
 */
data class ItemSnapshot(
    var brandId: Long? = 0,
    var dealWithPrice: String? = "",
    var freightChargesId: Long? = 0,
    var itemCount: Int? = 0,
    var itemId: Long? = 0,
    var itemPrice: String? = "",
    var itemTotalPrice: String? = "",
    var liveId: Long? = 0,
    var liveItemId: Long? = 0,
    var picUrl: String? = "",
    var postagePrice: String? = "",
    var title: String? = ""
)
