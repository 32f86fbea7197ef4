/*
 * Opens a picker of supplier names from DisCountActivity's view model and routes the user's choice
 * to SupplierPickerListener, which changes the selected supplier. Taps are throttled by the last
 * accepted click time, stored in the view tag under key.
 */
package com.talrania.app.discount

import android.view.View
import android.widget.ImageView

import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.popup.CommonPickerPopup

class DisCountSupplierClickListener(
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

        if (lastClickTime != null && lastClickTime is Long) {
            if (nowTime - lastClickTime <= intervalTime) {
                return
            }
            view.setTag(key, nowTime)
            val imageView = clickTarget as ImageView
            val suppliers = activity.mViewModel.suppliers.value
            // A null supplier list shows no picker, but the click time has already been stored.
            if (suppliers != null) {
                val commonPickerPopup = CommonPickerPopup(activity)
                // Rows follow the suppliers list order. SupplierPickerListener reads the list from
                // the view model again at selection time and uses the picked position as an index
                // into it.
                commonPickerPopup.setPickerData(suppliers.map { it.showName })
                commonPickerPopup.setCommonPickerListener(SupplierPickerListener(activity))
                XPopup.Builder(activity).asCustom(commonPickerPopup).show()
            }
        } else {
            // First click, or a tag that is not a Long: the picker steps are the same as in the
            // branch above.
            view.setTag(key, nowTime)
            val imageView = clickTarget as ImageView
            val suppliers = activity.mViewModel.suppliers.value
            if (suppliers != null) {
                val commonPickerPopup = CommonPickerPopup(activity)
                commonPickerPopup.setPickerData(suppliers.map { it.showName })
                commonPickerPopup.setCommonPickerListener(SupplierPickerListener(activity))
                XPopup.Builder(activity).asCustom(commonPickerPopup).show()
            }
        }
    }
}
