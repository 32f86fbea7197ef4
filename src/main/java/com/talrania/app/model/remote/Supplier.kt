/*
 * Groups one supplier's coupons, items, packages and reductions with its totals; only postagePrice
 * is a var, so it alone can change after construction.
 */
package com.talrania.app.model.remote

data class Supplier(
    val couponList: List<Coupon>,
    val id: String,
    val skuList: List<ItemX>,
    val packageList: List<Package>,
    var postagePrice: String,
    val reductionList: List<CartReduction>,
    val showName: String,
    val supplierChecked: Boolean,
    val supplierTotalCount: Int,
    val supplierTotalPrice: String,
    val supplierTotalReductionPrice: Double,
    val supplierTotalType: Int,
    val isExternalSupplier: String
)
