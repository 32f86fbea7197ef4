/*
 * Wraps one chat room item with an integer type, defaulting to zero.
 */
package com.alnolio.app.bean

data class ChatRooMVo(
    var type:Int=0,
    var data:ChatRoomItemVo= ChatRoomItemVo()
)
