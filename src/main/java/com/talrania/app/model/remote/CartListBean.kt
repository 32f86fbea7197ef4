package com.talrania.app.model.remote

/**
 *
 * @Description:  购物车列表实体类
 */
data class CartListBean(
    val addressList: List<AddressInfo?>,
    val allChecked: Boolean,
    val cartCount: Int,
    val unableCartDetailList: List<Invalid>?,
    val randomNum: String,
    val reserveCartCount: Int,
    val supplierList: List<Supplier>,
    val totalCount: Int,
    val totalPrice: String,
    val totalReductionPrice: String,
    val totalType: Int
)
