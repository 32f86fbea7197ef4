/*
 * Describes one package: identity, checked flag, count, storage, string-valued prices, picture,
 * and non-null regular and gift Sku lists.
 */
package com.talrania.app.model.remote

data class Package(
        val id: String,
        val name: String,
        val numId: String,
        val packageChecked: Boolean,
        val packageCount: Int,
        val packagePrice: String,
        val packageStorage: Int,
        val packageTotalPrice: String,
        val picUrl: String,
        val skuList: List<Sku>,
        val giftSkuList: List<Sku>
)
