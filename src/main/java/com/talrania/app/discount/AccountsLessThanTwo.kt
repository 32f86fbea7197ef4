/*
 * Wraps a list of accounts as a no-argument predicate that answers true when it holds zero or one
 * entry.
 */
package com.talrania.app.discount

internal class AccountsLessThanTwo(private val accounts: List<PaymentEntity>) : () -> Boolean {
    override fun invoke() = accounts.size < 2
}
