/*
 * Immutable holder grouping a receiver's name, phone and address as strings.
 */
package com.talrania.app.bean

data class ReceiverInfo(
    val receiver: String,
    val phone: String,
    val address: String
)
