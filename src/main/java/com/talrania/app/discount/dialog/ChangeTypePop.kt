/*
 * Shows a bottom sheet that lists the ChangeTypes from combineAllCondition by changeTypeStr on a
 * picker wheel that does not wrap, then passes the confirmed one to onSure and closes. The
 * companion show hands a new instance to XPopup. onCreate builds the list once, fills the wheel
 * and wires cancel and confirm through a debounce helper that stores the last accepted click time
 * in each view's tag.
 */
package com.talrania.app.discount.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.talrania.app.R
import com.talrania.app.databinding.PopChangeTypePickerBinding
import com.talrania.app.discount.ChangeType
import com.talrania.app.discount.combineAllCondition

class ChangeTypePop(
    context: Context,
    val onSure: (ChangeType) -> Unit
) : BottomPopupView(context) {

    companion object {
        fun show(context: Context, onSure: (ChangeType) -> Unit) {
            ChangeTypePop(context, onSure).let { pop ->
                XPopup.Builder(context).asCustom(pop).show()
            }
        }
    }

    private val binding by lazy { PopChangeTypePickerBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        // The result is held in one local, so the confirm handler reads from the same list that
        // the wheel displays.
        val combineAllCondition = combineAllCondition()
        val changeTypes = combineAllCondition.map {
            it.changeTypeStr
        }.toTypedArray()
        binding.npAccount.apply {
            minValue = 0
            maxValue = (changeTypes.size - 1).coerceAtLeast(0)
            displayedValues = changeTypes
            wrapSelectorWheel = false
        }
        binding.tvCancel.clickSingle { dismiss() }
        binding.tvSure.clickSingle {
            // The wheel value is clamped to the list's index range, so wheel position 2 picks the
            // third entry.
            val index = binding.npAccount.value.coerceIn(0, combineAllCondition.lastIndex)
            onSure(combineAllCondition[index])
            dismiss()
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_change_type_picker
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
        // A click within 800 ms of the last accepted one is dropped without updating the tag, so
        // the window always counts from an accepted click.
        if (lastTime is Long && now - lastTime <= intervalTime) return@setOnClickListener
        view.setTag(key, now)
        block(this)
    }
}
