/*
 * Pairs one label with its accounts; the list starts empty but can be set to null.
 */
package com.alnolio.app.bean

data class QueryMembersByLabelVo(
    var labelsId: String? = "",
    var labelName: String? = "",
    var accountList: List<AccountListVo>? = ArrayList()
)
