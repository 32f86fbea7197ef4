/*
 * Holds one item's fields; every property is nullable and mutable and defaults to an empty string
 * or zero, so an instance can be built without arguments.
 */
package com.alnolio.app.bean

/**
 * Data-class equality, hashCode and copy cover all seventeen properties.
 */
data class ItemInfo(
    var barcode: String? = "",
    var brandId: String? = "",
    var brandName: String? = "",
    var dealWithPrice: String? = "",
    var freightChargesId: String? = "",
    var itemCount: Int? = 0,
    var itemId: String? = "",
    var itemPrice: String? = "",
    var itemSpecs: String? = "",
    var itemTotalPrice: String? = "",
    var liveId: String? = "",
    var liveItemId: String? = "",
    var picUrl: String? = "",
    var platformProportion: String? = "",
    var postagePrice: String? = "",
    var remark: String? = "",
    var title: String? = ""
)
