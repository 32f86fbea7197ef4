/*
 * Provides density helpers usable on any receiver, a setup routine that puts a fixed two-page
 * fragment pager on a ViewPager2, and order-status string constants. Both density values are read
 * once from the system resources and cached.
 */
package com.talrania.app.msg.widget

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.talrania.app.msg.fragment.MySessionFragment
import com.talrania.app.msg.fragment.SquareNewFragment

/**
 * Every receiver gets the same cached system density, and the receiver's own value is never read.
 */
internal val <T> T.dp: Float
    get() = dpValue

private val dpValue: Float by lazy {
    // This runs lazily on first access; if the system resources or metrics are null, the value is
    // 0f.
    Resources.getSystem()?.displayMetrics?.density ?: 0f
}

internal val <T> T.dpi: Int
    get() = dpiValue

private val dpiValue: Int by lazy {
    // The density is truncated, so 2.75 becomes 2.
    Resources.getSystem()?.displayMetrics?.density?.toInt() ?: 0
}


/**
 * Swiping is turned off, so pages change only when code sets the current item. The adapter is
 * bound to the host fragment's lifecycle, and the pager is returned so calls can be chained.
 */
fun ViewPager2.initChatSquar(fragment: Fragment): ViewPager2 {
    isUserInputEnabled = false
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MySessionFragment()
                1 -> SquareNewFragment()
                else -> {
                    MySessionFragment()
                }
            }
        }

    }
    return this
}

const val UNPAID = "UNPAID"
const val UNRECEIVED = "UNRECEIVED"
const val REFUND = "REFUND"

const val RECEIVED = "RECEIVED"

//退款成功
const val REFUND_SUCCESS = "REFUND_SUCCESS"

//已关闭
const val CLOSED = "CLOSED"

//已下单
const val PAYED = "PAYED"
