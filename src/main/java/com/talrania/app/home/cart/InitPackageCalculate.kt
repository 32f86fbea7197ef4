/*
 * Int callback that ignores its argument and recalculates the fragment's totals.
 */
package com.talrania.app.home.cart

internal class InitPackageCalculate(private val fragment: CartTabFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.initCalculate()
    }
}
