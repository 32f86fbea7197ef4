/*
 * Countdown for the promotion on the goods detail screen. It reads the LongRef's value once, at
 * construction, and ticks every second. Each tick splits the remaining milliseconds into days,
 * hours and minutes using the activity's nd, nh and nm divisors, and writes them into three text
 * views. When time runs out, the apply text changes to an ended state.
 */
package com.talrania.app.goods

import android.os.CountDownTimer
import android.widget.TextView
import com.talrania.app.R
import kotlin.jvm.internal.Ref

/**
 * 倒计时器
 */

class PromoCountDownTimer(private val timer: Ref.LongRef,
                          private val activity: WxGoodsDetailActivity,
                          private val dayText: TextView,
                          private val hourText: TextView,
                          private val minText: TextView,
                          private val applyText: TextView)
    : CountDownTimer(timer.element, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val days: Long = millisUntilFinished / activity.nd//天数

        val hours: Long = millisUntilFinished % activity.nd / activity.nh//小时数

        val minutes: Long = millisUntilFinished % activity.nd % activity.nh / activity.nm//分钟数

        // Only single digits get a leading zero, so 5 shows as "05" while 12 stays "12".
        if (days < 10L) {
            dayText.text = "0$days"
        } else {
            dayText.text = "$days"
        }

        if (hours < 10L) {
            hourText.text = "0$hours"
        } else {
            hourText.text = "$hours"
        }
        if (minutes < 10L) {
            minText.text = "0$minutes"
        } else {
            minText.text = "$minutes"
        }
    }

    override fun onFinish() {
        applyText.text = "已结束"
        applyText.setTextColor(activity.resources.getColor(R.color.text_c10))
        applyText.background = null
    }

}
