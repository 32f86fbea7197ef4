/*
 * Holds one label's id, name and count as text, plus two mutable flags.
 */
package com.alnolio.app.bean

data class QueryLabelsVo(
    var labelsId: String? = "",
    var labelName: String? = "",
    var count: String? = "",
    var isCheck: Boolean = false,
    var isVisible: Boolean = false
)
