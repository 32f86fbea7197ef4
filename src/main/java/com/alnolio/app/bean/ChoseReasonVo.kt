/*
 * Pairs a reason string with a mutable checked flag, unchecked by default.
 */
package com.alnolio.app.bean

data class ChoseReasonVo(
    var reason: String="",
    var isChecked: Boolean=false
)
