/*
 * Mutable record for one online member; every field is nullable, the strings default to empty and
 * admin defaults to -1.
 */
package com.alnolio.app.bean

data class OnlineMemberVo(
    var accountId: String? = "",
    var imNick: String? = "",
    var iconUrl: String? = "",
    var admin: Int? = -1,
)
