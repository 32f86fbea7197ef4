package com.talrania.app.msg.fragment

/**
 * The tabs of the group square; type is sent as the list's "recommendType".
 */
enum class ChatGroupType(val type: Int) {
    HOT(1),
    RECOMMEND(2),
    NEW(3)
}
