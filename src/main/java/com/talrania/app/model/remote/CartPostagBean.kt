package com.talrania.app.model.remote

/**
 *
 * @Description:  购物车邮费信息实体类
 */
data class CartPostagBean(
    val couponList: List<Any>,
    val id: String,
    val packageList: List<Any>,
    val postagePrice: String,
    val reductionList: List<Any>,
    val showName: String,
    val skuList: List<Any>,
    val supplierChecked: Boolean,
    val supplierTotalCount: Int,
    val supplierTotalPrice: Int,
    val supplierTotalReductionPrice: Int,
    val supplierTotalType: Int
)
