/*
 * Holds a count and an id; nothing here limits count's range.
 */
package com.talrania.app.bean.req

data class CartDetailReq(
        val count: Int,
        val id: String
)
