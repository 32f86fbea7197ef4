/*
 * Builds a new CartInvalidAdapter on every call, so no instance is shared.
 */
package com.talrania.app.home.cart

internal object CartInvalidAdapterProvider : () -> CartInvalidAdapter {

    override fun invoke(): CartInvalidAdapter {
        return CartInvalidAdapter()
    }
}
