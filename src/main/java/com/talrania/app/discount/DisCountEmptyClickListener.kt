/*
 * Throttles taps on the view: it stores the time of each accepted click in the view's tag under
 * key. A click within intervalTime of the last accepted one leaves the tag unchanged.
 */
package com.talrania.app.discount

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

public class DisCountEmptyClickListener (
    private val key: Int,
    private val intervalTime: Long,
    private val clickTarget: View
) : View.OnClickListener{

    override fun onClick(view: View) {
        // the view tag keeps the time of the last accepted click
        val lastClickTime = view.getTag(key)
        val nowTime = System.currentTimeMillis()

        // With intervalTime 300 and a stored 2000, a click at 2300 is rejected (300 is not > 300)
        // and one at 2301 is recorded.
        if (lastClickTime != null&&lastClickTime is Long) {
            if (nowTime - lastClickTime > intervalTime) {
                view.setTag(key, nowTime)
                val constraintLayout = clickTarget as ConstraintLayout
            }
        } else {
            view.setTag(key, nowTime)
            val constraintLayout = clickTarget as ConstraintLayout
        }
    }
}
