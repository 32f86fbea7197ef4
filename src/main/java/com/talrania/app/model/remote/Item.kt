/*
 * Holds one remote item record of identifiers, string-typed prices and flags, integer counts and
 * an optional activity list; being a data class, it gains generated equality, copy and toString
 * but no logic.
 */
package com.talrania.app.model.remote

/**
 * Only activityList may be null; the fields typed Any take any non-null value.
 */
data class Item(
    val activityId: Any,
    val activityList:  List<SkuActivity>?,
    val activityName: Any,
    val barCode: String,
    val buyGiftInfo: Any,
    val cartDetailId: String,
    val giftInfo: Any,
    val id: String,
    val isBox: String,
    val isBuyGift: String,
    val isGift: String,
    val isMix: String,
    val isReserve: String,
    val minNum: Int,
    val numId: String,
    val picUrl: String,
    val price: String,
    val ratioBuy: Any,
    val ratioGift: Any,
    val skuChecked: Boolean,
    val skuCount: Int,
    val skuTotalPrice: String,
    val storage: Int,
    val title: String,
    val vip: Boolean
)
