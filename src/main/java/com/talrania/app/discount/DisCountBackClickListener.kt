/*
 * Back-button click handler for DisCountActivity that finishes the activity, ignoring repeated
 * clicks that come too quickly. The time of the last accepted click is kept in the clicked view's
 * tag under key, so any other listener using the same key on that view shares this throttle.
 */
package com.talrania.app.discount

import android.view.View
import android.widget.ImageView

class DisCountBackClickListener(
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

        // A tag that is missing or not a Long counts as a first click. For example, with
        // intervalTime 500 and last 1000, a click at 1400 is ignored (400 <= 500) but one at 1600
        // is accepted.
        if (lastClickTime != null && lastClickTime is Long) {
            if (nowTime - lastClickTime <= intervalTime) {
                return
            }
            view.setTag(key, nowTime)
            val imageView = clickTarget as ImageView
            activity.finish()
        } else {
            view.setTag(key, nowTime)
            val imageView = clickTarget as ImageView
            activity.finish()
        }
    }
}
