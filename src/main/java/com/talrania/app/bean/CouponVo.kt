/*
 * Pairs a coupon's title with its discount, both kept as non-null text.
 */
package com.talrania.app.bean

data class CouponVo(
    val couponTitle: String,
    val couponDiscount: String
)
