/*
 * Wraps the supplier groups with a totalAmount held as text, defaulting to "0".
 */
package com.alnolio.app.bean

data class ShoppingCartVO(
    var totalAmount: String? = "0",
    var shCartSupplierVOList: MutableList<ShoppingCartListVO> = mutableListOf()
)
