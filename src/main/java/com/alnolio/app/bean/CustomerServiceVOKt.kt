/*
 * Contact record; only name can change after construction, and all fields have defaults.
 */
package com.alnolio.app.bean

data class CustomerServiceVOKt(
    var name: String? = "",
    val accountId: String? = "",
    val iconUrl: String? = "",
    val phone: String? = "",

    val wechat:String?="",

    val wechatCode:String?="",
)
