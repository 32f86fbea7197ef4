/*
 * Immutable holder of two strings, payBanks and banksNum, compared by value.
 */
package com.talrania.app.bean

data class ShowOutlinePay(
    val payBanks: String,
    val banksNum: String
)
