/*
 * Pairs a text entry with a time string, both nullable and empty by default.
 */
package com.alnolio.app.bean

data class AllTrackInfo(
    var context: String? = "",
    var time: String? = ""
)
