/*
 * Carries a pre-order summary: receiver, address, prices as strings, counts as nullable Ints, and
 * supplier items.
 */
package com.alnolio.app.bean

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class PreOrderByCartVo(
    var accountId: String? = "",
    var orderId: String? = "",
    var addressId: String? = "",
    var supplierItemList: List<BrandItem> = arrayListOf<BrandItem>(),
    var dealWithAmount: Int? = 0,
    var dealWithPrice: String? = "",
    var itemTotalPrice: String? = "",
    var location: String? = "",
    var orderType: String? = "",
    var postagePrice: String? = "",
    var random: String? = "",
    var receiver: String? = "",
    var receiverPhone: String? = "",
    var totalCount: Int? = 0,
    var totalType: Int? = 0
)
