/*
 * Cart item id with a mutable checked flag; equality and hashCode include the flag.
 */
package com.talrania.app.bean.req

data class SkuCart(
    val id: String,
    var skuChecked: Boolean
)
