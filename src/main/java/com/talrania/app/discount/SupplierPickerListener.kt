/*
 * Applies a supplier choice from the picker to the view model's supplier list and resets the
 * dependent pay-account UI and tags. It then asks the view model to load data for the newly chosen
 * supplier.
 */
package com.talrania.app.discount

import com.lxj.xpopupext.listener.CommonPickerListener
import com.melrovan.commonlib.ext.gone

internal class SupplierPickerListener(private val activity: DisCountActivity) : CommonPickerListener {
    override fun onItemSelected(position: Int, text: String) {
        val suppliers = activity.mViewModel.suppliers.value ?: return
        // With no supplier currently selected, the choice is dropped and nothing changes.
        val supplier = suppliers.firstOrNull { it.selected } ?: return
        // Picking the already selected row does nothing. For example, if index 0 is selected and 2
        // is picked, every flag is cleared, index 2 is marked selected, and the request is made
        // for it.
        if (position != suppliers.indexOf(supplier)) {
            suppliers.forEach { it.selected = false }
            suppliers[position].selected = true
            activity.mBinding.tvProvider.text = text
            activity.mBinding.tvPayAccount.text = ""
            activity.mBinding.ivPayAccountExchange.gone()
            activity.addTags(listOf())
            // A null b2bSupplierId skips only the request; the selection and UI resets above have
            // already been applied.
            activity.mViewModel.updateSupplierRequest(suppliers[position].b2bSupplierId ?: return)
        }
    }
}
