/*
 * An immutable data class holding one SKU record, with equality, hashing and copy built from all
 * fourteen properties.
 */
package com.talrania.app.model.remote

data class Sku(
    val buyGiftInfo: String,
    val cartDetailId: String,
    val giftInfo: String,
    val id: String,
    val isBuyGift: String,
    val isGift: String,
    val itemId: String,
    val price: String,
    val ratioBuy: Int,
    val ratioGift: Int,
    val skuCount: Int,
    val specification: String,
    val storage: Int,
    val title: String
)
