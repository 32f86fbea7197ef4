/*
 * Recalculates cart totals through the fragment's initCalculate; the Int argument is unused.
 */
package com.talrania.app.home.cart

internal class CartCalculateRefresher(private val fragment: CartTabFragment) : (Int) -> Unit {

    override fun invoke(value: Int) {
        fragment.initCalculate()
    }
}
