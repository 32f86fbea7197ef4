/*
 * Callback that clears the fragment's isCouponEditCount flag each time it is invoked.
 */
package com.talrania.app.home.cart

class CouponEditCountReset(private val fragment: CartTabFragment) : () -> Unit {

    override fun invoke() {
        fragment.isCouponEditCount = false
    }
}
