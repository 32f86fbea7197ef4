/*
 * Nullable string fields for one account entry, each defaulting to empty.
 */
package com.alnolio.app.bean

data class AccountListVo(
    /**
     * 员工昵称
     */
    var imNick: String? = "",
    /**
     * 好友昵称
     */
    var friendNick: String? = "",
    /**
     * 员工accountId
     */
    var accountId: String? = "",
    /**
     * 好友头像
     */
    var iconUrl: String?=""
)
