/*
 * Opens ConditionActivity from DisCountActivity with the view model's current filter condition,
 * throttling repeated taps with the time of the last accepted click stored in the view tag under
 * key. If the condition LiveData has no value yet, a new Condition(null) is passed instead, so the
 * screen always receives a condition.
 */
package com.talrania.app.discount

import android.view.View
import android.widget.FrameLayout

class DisCountConditionClickListener(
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

        // Only a stored Long is treated as a previous click time; a gap of exactly intervalTime is
        // still ignored.
        if (lastClickTime != null && lastClickTime is Long) {
            if (nowTime - lastClickTime <= intervalTime) {
                return
            }
            view.setTag(key, nowTime)
            val layout = clickTarget as FrameLayout
            ConditionActivity.open(activity,activity.mViewModel.condition.value?:Condition(null))
        } else {
            view.setTag(key, nowTime)
            val layout = clickTarget as FrameLayout
            ConditionActivity.open(activity,activity.mViewModel.condition.value?:Condition(null))
        }
    }
}
