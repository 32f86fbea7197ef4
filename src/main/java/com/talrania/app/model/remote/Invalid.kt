/*
 * Carries one item record as an immutable value with no logic of its own, so all behavior comes
 * from the generated data-class members.
 */
package com.talrania.app.model.remote

/**
 * Equality, hashCode and copy compare every field. Flags such as isBox are Strings, while
 * lackBatch and vip are Booleans. Fields typed Any need a cast before use, and packageId, picUrl
 * and specification may be null.
 */
data class Invalid(
    val activityId: Any,
    val activityName: Any,
    val barCode: String,
    val buyGiftInfo: Any,
    val cartDetailId: String,
    val packageId: String?,
    val giftInfo: Any,
    val id: String,
    val isBox: String,
    val isBuyGift: String,
    val isGift: String,
    val isMix: String,
    val isReserve: String,
    val lackBatch: Boolean,
    val lackStorage: Boolean,
    val minNum: Int,
    val numId: String,
    val picUrl: String?,
    val price: String,
    val ratioBuy: Any,
    val ratioGift: Any,
    val skuChecked: Boolean,
    val skuCount: Int,
    val skuTotalPrice: String,
    val storage: Int,
    val title: String,
    val specification: String?,
    val vip: Boolean
)
