/*
 * Two MainActivity extensions, each starting one request and returning its Disposable. One sets
 * cartCount to the normal plus reserve cart counts and ignores errors. The other shows a
 * probation-due dialog with trialDays when the status flag is set.
 */
package com.talrania.app.home

import com.talrania.app.bean.req.OrderCountsReq
import com.talrania.app.dialog.ProbationDueDialog
import com.talrania.app.model.api.NalaApi
import com.melrovan.commonlib.ext.dispatchDefault
import com.melrovan.commonlib.ext.subscribeNext
import io.reactivex.disposables.Disposable

fun MainActivity.updateCartCountExt(): Disposable = NalaApi.orderCounts(OrderCountsReq("cart"))
        .dispatchDefault().subscribeNext({

}) {
    it.apply {
        this@updateCartCountExt.cartCount = normalCartCount + reserveCartCount
    }
}

fun MainActivity.userStatusDialog(): Disposable = NalaApi.getUserStatus().dispatchDefault()
        .subscribeNext({}) {
            if (it.flag) ProbationDueDialog(this, it.trialDays).show()
        }
