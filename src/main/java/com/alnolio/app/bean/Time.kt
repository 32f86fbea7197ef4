/*
 * Holds one message record as an immutable data class, so equals, hashCode, toString and copy all
 * derive from its twenty-one constructor properties.
 */
package com.alnolio.app.bean

/**
 * Fourteen properties are non-null Any, so callers must cast them before use; the rest are typed
 * Long, Int or String.
 */
data class Time(
    val appKey: Any,
    val atContent: Any,
    val cardContent: Any,
    val from: Long,
    val groupAccount: Any,
    val groupInfo: Any,
    val groupJoin: Any,
    val groupOut: Any,
    val imageContent: Any,
    val messageContent: String,
    val messageContents: Any,
    val messageId: Long,
    val messageTime: Long,
    val messageType: Int,
    val receiver: Any,
    val sessionType: Int,
    val systemAccount: Any,
    val systemJoinResult: Any,
    val to: Long,
    val videoContent: Any,
    val voiceContent: Any
)
