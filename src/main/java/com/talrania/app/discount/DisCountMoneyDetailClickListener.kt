/*
 * Shows the DiscountInfoPop popup for the discount info currently held in DisCountActivity's view
 * model. Taps are throttled by the last accepted click time, stored in the view tag under key.
 */
package com.talrania.app.discount

import android.view.View
import android.widget.TextView

import com.talrania.app.discount.dialog.DiscountInfoPop

class DisCountMoneyDetailClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickTarget: View,
    private val activity: DisCountActivity
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // the view tag keeps the time of the last accepted click
        val lastClickTime = view.getTag(key)
        val nowTime = System.currentTimeMillis()

        if (lastClickTime != null && lastClickTime is Long) {
            if (nowTime - lastClickTime <= intervalTime) {
                return
            }
            // The time is recorded before the info is checked. A tap made while discountInfo is
            // still null uses up the interval, so a second tap within intervalTime is ignored even
            // though no popup appeared.
            view.setTag(key, nowTime)
            val textView = clickTarget as TextView
            val info = activity.mViewModel.discountInfo.value ?: return
            DiscountInfoPop.show(activity, info)

        } else {
            view.setTag(key, nowTime)
            val textView = clickTarget as TextView
            val info = activity.mViewModel.discountInfo.value ?: return
            DiscountInfoPop.show(activity, info)
        }
    }

}
