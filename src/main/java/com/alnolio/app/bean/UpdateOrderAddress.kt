/*
 * Mutable holder for three nullable strings, each defaulting to empty rather than null.
 */
package com.alnolio.app.bean

data class UpdateOrderAddress(
    var receiver: String? = "",
    var location: String? = "",
    var receiverPhone: String? = ""
)
