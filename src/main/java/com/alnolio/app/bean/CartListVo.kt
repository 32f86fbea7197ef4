/*
 * Groups cart entries under one id, with its own selection flag that starts checked.
 */
package com.alnolio.app.bean

data class CartListVo(
    var id: String? = "",
    var child: MutableList<CartChildVo> = mutableListOf(),
    var isCheck: Boolean = true
)
