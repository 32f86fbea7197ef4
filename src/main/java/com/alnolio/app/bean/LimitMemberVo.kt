/*
 * Describes a member by account id, nickname and avatar URL, defaulting empty.
 */
package com.alnolio.app.bean

data class LimitMemberVo(

    /**
     * 账号id
     */
    var accountId:String?="",

    /**
     * 用户昵称
     */
    var imNick:String?="",

    /**
     * 头像地址
     */
    var iconUrl:String?="",
)
