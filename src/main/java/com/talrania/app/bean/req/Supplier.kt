package com.talrania.app.bean.req

//购物车商品实体类
data class Supplier(
    val id: String,
    val couponList: List<Coupon>,
    val packageList: List<Package>,
    val skuList: List<SkuCart>,
    var supplierChecked: Boolean
)
