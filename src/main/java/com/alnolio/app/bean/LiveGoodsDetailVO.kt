package com.alnolio.app.bean

// 商品详情
data class LiveGoodsDetailVO(
    var id: String? = "",//直播商品id
    var brandId: String? = "",//品牌ID
    var brandName: String? = "",//商品品牌名称
    var categoryId: String? = "",//商品分类ID
    var categoryName: String? = "",//商品分类名称
    var currentInventory: Int? = 0,//当前库存
    var firstCategoryId: String? = "",//一级分类ID
    var firstCategoryName: String? = "",//一级分类
    var guaranteePeriod: String? = "",//保障期
    var itemContent: String? = "",//商品详情
    var itemId: String? = "",//商品ID
    var itemTitle: String? = "",//商品名称
    var liveBroadcastId: String? = "",//直播间ID
    var minimumOrderQuantity: Int? = 0,//最小订购数量
    var nickName: String? = "",//达人昵称
    var origin: String? = "",//产地
    var picUrl: String? = "",//达人封面
    var priceRange: String? = "",//价格范围
    var productEfficacy: String? = "",//商品功效
    var promotionPrice: String? = "0",//商品优惠价
    var originalPrice: String? = "",//商品原价
    var secondCategoryId: String? = "",//二级分类ID
    var secondCategoryName: String? = "",//二级分类名称
    var simpleName: String? = "",//商品名称（简）
    var skinType: String? = "",//适用肤质
    var specs: String? = "",//商品规格
    var totalInventory: Int? = 0,//商品总库存
    var validFlag: Int? = 0//是否有效
)
