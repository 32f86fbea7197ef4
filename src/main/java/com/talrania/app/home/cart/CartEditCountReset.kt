/*
 * Sets the fragment's isCartEditCount flag back to false each time it is invoked.
 */
package com.talrania.app.home.cart

internal class CartEditCountReset(private val fragment: CartTabFragment) : () -> Unit {

    override fun invoke() {
        fragment.isCartEditCount = false
    }
}
