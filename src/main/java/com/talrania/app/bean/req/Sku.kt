/*
 * Immutable count, box flag and SKU ID; data-class equality compares all three.
 */
package com.talrania.app.bean.req

data class Sku(val count: Int, val isBox: Boolean, val skuId: String)
