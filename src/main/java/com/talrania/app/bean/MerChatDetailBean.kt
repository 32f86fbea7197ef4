/*
 * Wraps a single MerChatDetailModel alongside an integer record total.
 */
package com.talrania.app.bean

data class MerChatDetailBean(
    val model: MerChatDetailModel,
    val totalRecord: Int
)
