/*
 * Shows a bottom popup where the user picks one PaymentEntity on a number picker labelled with
 * each entry's rebateCompany. The picker's values are list indexes, so confirming turns the chosen
 * value straight back into an entry, hands it to onSure and closes the popup. show builds and
 * displays the popup through XPopup, and clickSingle debounces both buttons.
 */
package com.talrania.app.discount.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.talrania.app.R
import com.talrania.app.databinding.PopAccountPickerBinding
import com.talrania.app.discount.PaymentEntity

class BusinessAccountPop(
    context: Context,
    private val list: List<PaymentEntity>,
    private val onSure: (PaymentEntity) -> Unit
) : BottomPopupView(context) {

    private val binding by lazy { PopAccountPickerBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.pop_account_picker

    override fun onCreate() {
        super.onCreate()
        binding.tvCancel.clickSingle { dismiss() }

        // 数字选择器：显示“商家名称”，返回“索引”，这样和 list 的索引天然对齐
        val names = list.map { it.rebateCompany }.toTypedArray()
        binding.npAccount.apply {
            minValue = 0
            // An empty list keeps this at 0 rather than -1.
            maxValue = (names.size - 1).coerceAtLeast(0)
            displayedValues = names
            wrapSelectorWheel = names.size > 1
        }

        binding.tvSure.clickSingle {
            // Clamps the picker value into the list's index range before the lookup.
            val idx = binding.npAccount.value.coerceIn(0, list.lastIndex)
            onSure(list[idx])
            dismiss()
        }
    }

    companion object {
        fun show(
            context: Context,
            list: List<PaymentEntity>,
            onSure: (PaymentEntity) -> Unit
        ) {
            XPopup.Builder(context)
                .asCustom(BusinessAccountPop(context, list, onSure))
                .show()
        }
    }
}

// Ignores clicks that come within intervalTime of the last accepted click, tracked in the view tag under key
private inline fun <T : View> T.clickSingle(
    key: Int = com.melrovan.commonlib.R.id.key_single_click,
    intervalTime: Long = 800L,
    crossinline block: (T) -> Unit
) {
    setOnClickListener { view ->
        val lastTime = view.getTag(key)
        val now = System.currentTimeMillis()
        // E.g. clicks at 1000 and 1700 ms differ by 700, which is within 800, so the second is
        // dropped and the tag keeps 1000.
        if (lastTime is Long && now - lastTime <= intervalTime) return@setOnClickListener
        view.setTag(key, now)
        block(this)
    }
}
