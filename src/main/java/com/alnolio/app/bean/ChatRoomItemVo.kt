/*
 * Holds nine mutable string fields for one chat room entry, each defaulting to empty.
 */
package com.alnolio.app.bean

data class ChatRoomItemVo(
    var introduce:String="",
    var position:String="",
    var admin:String="",
    var textContent:String="",
    var company:String="",
    var avatarUrl:String="",
    var name:String="",
    var textType:String="",
    var accountId:String=""
)
