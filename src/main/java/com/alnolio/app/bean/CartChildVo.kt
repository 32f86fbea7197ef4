/*
 * One cart entry: id, amount, quantity kept as text, and a selection flag that starts checked.
 */
package com.alnolio.app.bean

data class CartChildVo(
    var id: String? = "",
    var money: Double? = 0.0,
    var number: String? = "0",
    var isCheck: Boolean = true
)
