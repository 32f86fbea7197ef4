/*
 * Handles a pick in the payment account picker. When a different account is chosen, it moves the
 * selected flag, shows the new account text and asks the view model to update the account request.
 * It then rebuilds the exchange icon and shop tags from the view model's account list.
 */
package com.talrania.app.discount

import com.lxj.xpopupext.listener.CommonPickerListener
import com.melrovan.commonlib.ext.goneIf

class AccountPickerListener(
    private val accountList : List<PaymentEntity>,
    private val activity : DisCountActivity,
    private val curSup : SupplierIdRsp
)  : CommonPickerListener {
    override fun onItemSelected(position: Int, text: String) {
        // Assumes at least one account is already selected, since first throws when none is.
        val selected = accountList.first { it.selected }
        // Picking the current account again returns early, so no update request is repeated.
        if(position == accountList.indexOf(selected)){
            return
        }
        accountList.forEach {  it.selected = false }
        accountList[position].selected = true
        activity.mBinding.tvPayAccount.text = text
        activity.mViewModel.updateAccountRequest(curSup.b2bSupplierId ?: "",accountList[position].rebateCompanyId)

        activity.mViewModel.account.value?.let {
            val account = it.firstOrNull { it.selected }
            // The inner it is the view model's account list, so the exchange icon hides when it
            // holds one account or none.
            activity.mBinding.ivPayAccountExchange.goneIf( condition = { it.size<=1} )
            activity.addTags(account?.customers?.map { it.shopName } ?: listOf())
        }
    }
}
