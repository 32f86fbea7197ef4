/*
 * Closes the cart dialog, then adds the confirmed item to the cart as "reserve" when isReserve is
 * true, and as "normal" otherwise.
 */
package com.talrania.app.goods

import com.talrania.app.bean.req.ItemReq
import com.talrania.app.widget.CartDialogFragment

internal class CartConfirmHandler(
        private val cartPopupDialog: CartDialogFragment,
        private val activity: WxGoodsDetailActivity) : (ItemReq, Boolean) -> Unit {

    override fun invoke(itemJson: ItemReq, isReserve: Boolean) {
        cartPopupDialog.dismiss()
        activity.addCart(itemJson, if (isReserve) "reserve" else "normal")
    }
}
