/*
 * Carries a coupon's remote fields, including its item list, checked flag and lack price as a
 * String, with title and type left untyped.
 */
package com.talrania.app.model.remote

data class Coupon(
    val couponChecked: Boolean,
    val couponDiscount: Int,
    val feeRule: Int,
    val id: String,
    val skuList: List<ItemX>,
    val lackPrice: String,
    val name: String,
    val title: Any,
    val type: Any
)
