/*
 * Receiver name, phone and address, held as a required field of OrderCreateResult.
 */
package com.talrania.app.model.remote

data class ReceiverInfo(
    val address: String,
    val phone: String,
    val receiver: String
)
