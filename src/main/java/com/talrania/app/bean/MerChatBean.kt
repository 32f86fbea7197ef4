/*
 * Pairs a list of MerChatDetailModel items with an integer total.
 */
package com.talrania.app.bean

data class MerChatBean(
    val merChatDetailModel: List<MerChatDetailModel>,
    val totalRecord: Int
)
