/*
 * Adapts fragment.initDate to an (Int) -> Unit callback and ignores the Int.
 */
package com.talrania.app.home.cart

class CartTabInitDateListener(private val fragment: CartTabFragment) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        fragment.initDate()
    }
}
