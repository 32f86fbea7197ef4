package com.talrania.app.msg.util

import android.view.View

/**
 * A click listener that takes one click and ignores those that follow within [interval] ms.
 */
abstract class DebounceListener(private val interval: Long = 1000) : View.OnClickListener {

    private var last = 0L

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            onClick()
        }
    }

    abstract fun onClick()
}
