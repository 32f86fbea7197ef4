/*
 * Resets the date range and type of the current search condition in DisCountActivity's view model
 * and pushes the cleared condition back through updateCondition. Taps are throttled by the last
 * accepted click time, stored in the view tag under key.
 */
package com.talrania.app.discount

import android.view.View
import android.widget.ImageView

class DisCountSearchClearClickListener(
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
            view.setTag(key, nowTime)
            val imageView = clickTarget as ImageView
            // No condition yet means nothing to clear. The click time has still been recorded.
            val condition = activity.mViewModel.condition.value ?: return
            // The update runs only when some field differs from the cleared state. For example,
            // startTime "", endTime "", type 1 triggers a reset and one updateCondition call,
            // while an already cleared condition triggers none.
            if (condition.startTime != "" || condition.endTime != "" || condition.type != null) {
                // The condition object taken from the LiveData is changed in place before it is
                // passed back.
                condition.startTime = ""
                condition.endTime = ""
                condition.type = null
                activity.mViewModel.updateCondition(condition)
            }
        } else {
            view.setTag(key, nowTime)
            val imageView = clickTarget as ImageView
            val condition = activity.mViewModel.condition.value ?: return
            if (condition.startTime != "" || condition.endTime != "" || condition.type != null) {
                condition.startTime = ""
                condition.endTime = ""
                condition.type = null
                activity.mViewModel.updateCondition(condition)
            }
        }
    }
}
