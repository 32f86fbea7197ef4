/*
 * Holds one supplier's share of an order: its item count, amounts, postage, price text, remark and
 * item snapshots, all starting empty or zero.
 */
package com.alnolio.app.bean

data class BrandItem(
    var supplierId: Long? = 0,
    var supplierItemCount: Int? = 0,
    var supplierName: String? = "",
    var supplierTotalAmount: Int? = 0,
    var supplierTotalPostage: Int? = 0,
    var supplierTotalPrice: String? = "",
    var remark: String? = "",
    var itemSnapshotList: MutableList<ItemSnapshot> = mutableListOf()
)
