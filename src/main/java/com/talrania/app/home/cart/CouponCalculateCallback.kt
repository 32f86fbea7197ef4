/*
 * Callback that ignores its Int argument and reruns the fragment's cart calculation.
 */
package com.talrania.app.home.cart

class CouponCalculateCallback(private val fragment: CartTabFragment) : (Int) -> Unit {

    override fun invoke(it: Int) {
        fragment.initCalculate()
    }
}
