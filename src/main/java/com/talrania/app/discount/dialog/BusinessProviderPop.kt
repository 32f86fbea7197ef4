/*
 * Shows a bottom sheet where the user picks one SupplierIdRsp by its showName on a picker wheel,
 * then passes the item and its index to onSure and closes. The companion show hands a new instance
 * to XPopup. onCreate fills the wheel and wires cancel and confirm through a debounce helper that
 * keeps each view's last accepted click time in that view's tag.
 */
package com.talrania.app.discount.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.talrania.app.R
import com.talrania.app.databinding.PopAccountPickerBinding
import com.talrania.app.discount.SupplierIdRsp

class BusinessProviderPop(
    context: Context,
    private val list: List<SupplierIdRsp>,
    private val onSure: (SupplierIdRsp, Int) -> Unit
) : BottomPopupView(context) {

    private val binding by lazy { PopAccountPickerBinding.bind(popupImplView) }

    companion object {
        fun show(
            context: Context,
            list: List<SupplierIdRsp>,
            onSure: (SupplierIdRsp, Int)->Unit
        ) {
            BusinessProviderPop(context, list, onSure).let {
                XPopup.Builder(context).asCustom(it).show()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvCancel.clickSingle { dismiss() }
        // This local array of names shadows the list property, so the confirm handler reaches the
        // suppliers through this.list.
        val list = list.map { it.showName }.toTypedArray()
        binding.npAccount.apply {
            minValue = 0
            // Three names give a range of 0 to 2, and an empty list keeps the maximum at 0.
            maxValue = (list.size - 1).coerceAtLeast(0)
            displayedValues = list
            wrapSelectorWheel = list.size > 1
        }
        binding.tvSure.clickSingle {
            // The wheel value is clamped to the supplier list's index range before it is used to
            // read an item.
            val index = binding.npAccount.value.coerceIn(0, this.list.lastIndex)
            onSure(this.list[index], index)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_account_picker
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
        // With clicks at 1000, 1700 and 1850 ms, the second is dropped (700 ≤ 800) and the third
        // runs (850 > 800), because a dropped click leaves the stored time at 1000.
        if (lastTime is Long && now - lastTime <= intervalTime) return@setOnClickListener
        view.setTag(key, now)
        block(this)
    }
}
