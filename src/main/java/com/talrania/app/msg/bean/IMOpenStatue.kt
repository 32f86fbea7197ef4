/*
 * Wraps a single Boolean flag, isOpenMessage, as an immutable data value.
 */
package com.talrania.app.msg.bean

data class IMOpenStatue(
    val isOpenMessage: Boolean
)
