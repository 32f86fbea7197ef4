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

    /**
     * Fires about once a second, but seconds are not shown, so the text only changes when a minute
     * passes.
     */
    override fun onTick(millisUntilFinished: Long) {
        val long1: Long = millisUntilFinished / activity.nd//天数

        // Each field uses what remains after the larger unit, so hours never include whole days.
        val long2: Long = millisUntilFinished % activity.nd / activity.nh//小时数

        val long3: Long = millisUntilFinished % activity.nd % activity.nh / activity.nm//分钟数

        // Single digits are padded to two places, e.g. 7 becomes 07.
        if (long1 < 10L) {
            dayText.text = "0$long1"
        } else {
            dayText.text = "$long1"
        }

        if (long2 < 10L) {
            hourText.text = "0$long2"
        } else {
            hourText.text = "$long2"
        }
        if (long3 < 10L) {
            minText.text = "0$long3"
        } else {
            minText.text = "$long3"
        }
    }

    override fun onFinish() {
        // Runs when the countdown reaches zero and marks the promotion as ended.
        applyText.text = "已结束"
        applyText.setTextColor(activity.resources.getColor(R.color.text_c10))
        applyText.background = null
    }

}
