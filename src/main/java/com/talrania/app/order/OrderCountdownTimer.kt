/*
 * Counts down at one-second ticks from the value held in the LongRef, which is read once when the
 * timer is built. Each tick writes the remaining time into the activity's status_message view. On
 * finish it hides that view and calls the activity's initData to reload the order.
 */
package com.talrania.app.order

import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import com.talrania.app.R
import com.talrania.app.util.DateUtils

import kotlin.jvm.internal.Ref

class OrderCountdownTimer
    (
    private val timer: Ref.LongRef,
    private val activity: OrdersDetailActivity
) : CountDownTimer(timer.element, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val hours = millisUntilFinished / DateUtils.nh
        val msInHour = millisUntilFinished % DateUtils.nd % DateUtils.nh
        val minutes = msInHour / DateUtils.nm
        val msInMinute = msInHour % DateUtils.nm
        val seconds = msInMinute / 1000

        // Each field below ten gets a leading zero, so 5 hours, 3 minutes and 42 seconds read as
        // 05:03:42, followed by the auto-close notice.
        val content = with(SpannableStringBuilder(if (hours >= 10) "剩 " else "剩 0").append(hours.toString())) {
            if (minutes >= 10) this.append(":").append(minutes.toString()) else this.append(":0").append(minutes.toString())
            if (seconds >= 10) this.append(":").append(seconds.toString()).append(" 自动关闭订单") else this.append(":0").append(seconds.toString()).append(" 自动关闭订单")
        }
        activity.findViewById<TextView>(R.id.status_message).text = content.toString()
    }

    override fun onFinish() {
        //刷新订单信息
        activity.findViewById<TextView>(R.id.status_message).visibility = View.GONE
        activity.initData()
    }
}
