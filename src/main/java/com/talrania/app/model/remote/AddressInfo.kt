/*
 * Holds one delivery address record from the remote model, with every field, including isDefault
 * and timestamps, typed as a string.
 */
package com.talrania.app.model.remote

/**
 * CartListBean carries these in addressList, whose entries may be null.
 */
data class AddressInfo(
    val area: String,
    val city: String,
    val createTime: String,
    val id: String,
    val isDefault: String,
    val location: String,
    val mobile: String,
    val province: String,
    val receiver: String,
    val type: String,
    val updateTime: String,
    val userId: String
) {
}
