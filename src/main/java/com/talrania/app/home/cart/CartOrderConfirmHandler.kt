/*
 * Starts order confirmation for the chosen cart lines; the CartListBean argument is unused.
 */
package com.talrania.app.home.cart

import android.content.Context
import android.content.Intent
import com.talrania.app.model.remote.CartListBean
import com.talrania.app.order.OrderConfirmActivity

internal class CartOrderConfirmHandler(
    private val fragment: CartTabFragment,
    private val ids: ArrayList<String>
) : (CartListBean) -> Unit {

    override fun invoke(it: CartListBean) {
        val intent = Intent(fragment.activity as Context, OrderConfirmActivity::class.java)
        // ids are fixed when the handler is built, while mAction is read from the fragment when
        // invoke runs.
        intent.putStringArrayListExtra("ids", ids)
        intent.putExtra("action", fragment.mAction)
        fragment.startActivity(intent)
    }
}
