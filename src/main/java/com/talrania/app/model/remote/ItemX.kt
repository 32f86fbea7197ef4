/*
 * Holds one item's values as immutable properties; being a data class, its equality, hashCode and
 * copy cover every constructor field, nested Sku lists included.
 */
package com.talrania.app.model.remote

/**
 * The five is-prefixed flags are String, not Boolean, so callers compare them as text; skuChecked
 * is the only Boolean field.
 */
data class ItemX(
    val barCode: String,
    val buyGiftSkuList: List<Sku>,
    val buyItemIds: List<Sku>,
    val buySkuIds: List<Sku>,
    val cartDetailId: String,
    val giftSkuList: List<Sku>,
    val isBox: String,
    val isBuyGift: String,
    val isGift: String,
    val isMix: String,
    val isReserve: String,
    val itemId: String,
    val itemPicUrl: String,
    val minNum: Int,
    val mininum: Int,
    val numId: String,
    val price: String,
    val skuChecked: Boolean,
    val skuCount: Int,
    val skuId: String,
    val skuPicUrl: String,
    val skuTotalPrice: String,
    val specification: String,
    val storage: Int,
    val title: String
)
