/*
 * Opens a picker of payment accounts for the currently selected supplier, using values read from
 * DisCountActivity's view model. The selection is handed to an AccountPickerListener together with
 * that account list and the supplier. Taps are throttled by the last accepted click time, stored
 * in the view tag under key. The time is recorded even when no picker is shown.
 */
package com.talrania.app.discount

import android.view.View
import android.widget.ImageView

import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.popup.CommonPickerPopup

class DisCountPayAccountClickListener(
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
            // Requires a supplier with selected set: a list with none selected, like a null list,
            // skips the picker.
            val supplier = activity.mViewModel.suppliers.value?.firstOrNull { it.selected }
            if (supplier != null) {
                // A null account list shows nothing. An empty but non-null list still opens a
                // picker with no rows.
                val accounts = activity.mViewModel.account.value
                if (accounts != null) {

                    val commonPickerPopup = CommonPickerPopup(activity)
                    // Rows are the rebateCompany of each account, in list order. The same list
                    // instance is given to AccountPickerListener, so a picker position indexes the
                    // account it shows.
                    commonPickerPopup.setPickerData(accounts.map { it.rebateCompany })
                    commonPickerPopup.setCommonPickerListener(
                        AccountPickerListener(
                            accounts,
                            activity,
                            supplier
                        )
                    )
                    // The popup is built and shown anew on each accepted tap. No picker instance
                    // is kept between clicks.
                    XPopup.Builder(activity).asCustom(commonPickerPopup).show()
                }
            }
        } else {
            // First click, or a tag that is not a Long: the picker steps are the same as in the
            // branch above.
            view.setTag(key, nowTime)
            val imageView = clickTarget as ImageView
            val supplier = activity.mViewModel.suppliers.value?.firstOrNull { it.selected }
            if (supplier != null) {
                val accounts = activity.mViewModel.account.value
                if (accounts != null) {

                    val commonPickerPopup = CommonPickerPopup(activity)
                    commonPickerPopup.setPickerData(accounts.map { it.rebateCompany })
                    commonPickerPopup.setCommonPickerListener(
                        AccountPickerListener(
                            accounts,
                            activity,
                            supplier
                        )
                    )
                    XPopup.Builder(activity).asCustom(commonPickerPopup).show()
                }
            }
        }
    }
}
