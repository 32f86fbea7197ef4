/*
 * Groups cart entries under one supplier, with a supplier-level isCheck that starts true.
 */
package com.alnolio.app.bean

data class ShoppingCartListVO(
    var validState: Int? = 0,
    var supplierId: String? = "",
    var supplierName: String? = "",
    var isCheck: Boolean = true,
    var shCartVOList: MutableList<ShCartVO> = mutableListOf()
)
