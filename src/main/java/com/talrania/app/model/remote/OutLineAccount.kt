/*
 * Account name, number and opening bank, held as an optional field of OrderCreateResult.
 */
package com.talrania.app.model.remote

data class OutLineAccount(
    val accountName: String,
    val accountNum: String,
    val openingBank: String
)
