/*
 * Holds a cart reduction's name, fee rule and discount, with the discount kept as a Double.
 */
package com.talrania.app.model.remote

data class CartReduction(
    val couponDiscount: Double,
    val feeRule: Int,
    val name: String
)
