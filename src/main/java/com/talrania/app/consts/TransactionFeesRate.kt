/*
 * Mutable global rate that getTransFee multiplies amounts by; it starts at zero.
 */
package com.talrania.app.consts

object TransactionFeesRate {
    var transactionFeesRate = 0.0
}
