/*
 * Purchase request holder; itemCount is a non-null String, and liveItemId defaults to zero.
 */
package com.alnolio.app.bean

data class DirectPurchaseDTO(
    var itemCount: String = "",
    var liveItemId: Long = 0L
)
