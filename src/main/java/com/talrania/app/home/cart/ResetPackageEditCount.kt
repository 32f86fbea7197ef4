/*
 * No-argument callback that clears the fragment's package edit flag.
 */
package com.talrania.app.home.cart

internal class ResetPackageEditCount(private val fragment: CartTabFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.isPackageEditCount = false
    }
}
