/*
 * Holds one line item of a refund as a mutable data class, with every field nullable and defaulted
 * so an instance can be built without arguments.
 */
package com.alnolio.app.bean

/**
 * Text fields default to an empty string and itemCount to 0, not null; prices are kept as strings.
 */
data class RefundDetailItemInfo(
    var barcode: String? = "",
    var brandId: String? = "",//品牌id
    var brandName: String? = "",//品牌名称
    var dealWithPrice: String? = "",
    var freightChargesId: String? = "",
    var itemCount: Int? = 0,
    var itemId: String? = "",
    var itemPrice: String? = "",
    var itemSpecs: String? = "",//商品型号
    var itemTotalPrice: String? = "",
    var liveId: String? = "",
    var liveItemId: String? = "",//直播的商品id
    var picUrl: String? = "",//商品图
    var platformProportion: String? = "",
    var postagePrice: String? = "",//快递费
    var remark: String? = "",//商品备注信息
    var detailStatus: String? = "",//退款过程中的退款状态
    var title: String? = "",
)
