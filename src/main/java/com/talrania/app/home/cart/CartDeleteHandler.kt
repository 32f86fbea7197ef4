/*
 * After a delete, posts a cart count refresh tagged cartDelete on the default EventBus, then calls
 * onMenuClick and initDate; the Int is unused.
 */
package com.talrania.app.home.cart

import com.talrania.app.event.CartCountRefreshEvent
import org.greenrobot.eventbus.EventBus

internal class CartDeleteHandler(private val fragment: CartTabFragment) : (Int) -> Unit {

    override fun invoke(value: Int) {
        EventBus.getDefault().post(CartCountRefreshEvent("cartDelete"))
        fragment.onMenuClick()
        fragment.initDate()
    }
}
