/*
 * Carries the same gift, price, ratio, count and title fields as Sku, minus the identifiers and
 * storage.
 */
package com.talrania.app.model.remote

data class SkuActivity(
        val buyGiftInfo: String,
        val giftInfo: String,
        val isBuyGift: String,
        val isGift: String,
        val price: String,
        val ratioBuy: Int,
        val ratioGift: Int,
        val skuCount: Int,
        val specification: String,
        val title: String
)
