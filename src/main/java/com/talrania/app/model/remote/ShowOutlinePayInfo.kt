/*
 * Immutable value pairing banksNum and payBanks, both kept as non-null Strings.
 */
package com.talrania.app.model.remote

data class ShowOutlinePayInfo(
    val banksNum: String,
    val payBanks: String
)
