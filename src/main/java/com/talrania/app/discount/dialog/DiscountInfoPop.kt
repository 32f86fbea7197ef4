/*
 * Shows a centred popup with the amount figures of one DiscountInfo and a close icon. The
 * companion show hands a new instance to XPopup. onCreate copies each figure into its text view
 * unformatted and wires the close icon through a debounce helper keyed on the view's tag.
 */
package com.talrania.app.discount.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.talrania.app.R
import com.talrania.app.databinding.PopDiscountInfoBinding
import com.talrania.app.discount.DiscountInfo

class DiscountInfoPop(
    context: Context,
    private val info: DiscountInfo
) : CenterPopupView(context) {
    companion object {
        fun show(
            context: Context,
            info: DiscountInfo
        ) {
            DiscountInfoPop(context, info).let {
                XPopup.Builder(context).asCustom(it).show()
            }
        }
    }

    private val binding by lazy { PopDiscountInfoBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.clickSingle { dismiss() }
        // Each text view reads exactly one info property, and tvTotalAmount takes selfUsageAmount.
        binding.apply {
            tvTotalAmount.text = info.selfUsageAmount
            tvDiscountAmount.text = info.discountAmount
            tvTotalFfAmount.text = info.totalDistributionAmount // 总发放
            tvTotalExpiredAmount.text = info.totalExpiredAmount // 总过期
            tvTotalUseAmount.text = info.totalUsageAmount // 总使用
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_discount_info
    }
}

// Ignores clicks that come within intervalTime ms of the last accepted one.
private inline fun <T : View> T.clickSingle(
    key: Int = com.melrovan.commonlib.R.id.key_single_click,
    intervalTime: Long = 800L,
    crossinline block: (T) -> Unit
) {
    setOnClickListener { view ->
        val lastTime = view.getTag(key)
        val now = System.currentTimeMillis()
        // Any tag that is not a Long, including no tag at all, counts as no earlier click, so the
        // first tap always runs.
        if (lastTime is Long && now - lastTime <= intervalTime) return@setOnClickListener
        view.setTag(key, now)
        block(this)
    }
}
