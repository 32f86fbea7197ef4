/*
 * Pairs two nullable strings, context and time, both defaulting to empty.
 */
package com.alnolio.app.bean

data class NewTrackInfo(
    var context: String? = "",
    var time: String? = ""
)
