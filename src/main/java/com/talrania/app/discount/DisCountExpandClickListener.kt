/*
 * Expands or collapses the flow layout in DisCountActivity's binding, then has the activity
 * refresh its expand icon. Rapid repeat taps are dropped using the last accepted click time, which
 * is stored in the view tag under key.
 */
package com.talrania.app.discount

import android.view.View
import android.widget.ImageView

class DisCountExpandClickListener(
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

        // Both branches fall through to the toggle below; only the throttled case returns early.
        if (lastClickTime != null && lastClickTime is Long) {
            if (nowTime - lastClickTime <= intervalTime) {
                return
            }
            view.setTag(key, nowTime)
            val imageView = clickTarget as ImageView
        } else {
            view.setTag(key, nowTime)
            val imageView = clickTarget as ImageView
        }
        val flowRv = activity.mBinding.flowLayout

        // updateExIcon is called after toggle, once per accepted click.
        flowRv.toggle()

        activity.updateExIcon()
    }

}
