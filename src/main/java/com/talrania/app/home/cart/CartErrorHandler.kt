/*
 * Turns a failed cart request into feedback for the user. Any Throwable that is not an
 * ApiException only shows its message. For an ApiException, the code picks extra steps. Codes 5003
 * and 5002 read the error model as a JSON array of goods, store it on the fragment and rebind the
 * supplier list. Codes 5011, 5005 and 5004 rerun initDate. Code 5102 shows a confirm dialog, and
 * its sure button routes the user in onSureClick according to their verification state.
 */
package com.talrania.app.home.cart

import android.content.Context
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrania.app.MzdkApplication
import com.talrania.app.R
import com.talrania.app.account.AccountVerifyActivity
import com.talrania.app.account.AuthEnterpriseActivity
import com.talrania.app.account.LoginActivity
import com.talrania.app.bean.Action
import com.talrania.app.util.Utils
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.dialog.RxDialogSureCancel
import com.melrovan.commonlib.ext.toast
import com.melrovan.commonlib.http.exception.ApiException
import java.text.NumberFormat

internal class CartErrorHandler(private val fragment: CartTabFragment) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        if (it is ApiException) {
            val e = it
            when (e.code) {
                5003 -> {
                    toast(it.message)
                    // errorModel is read through toString, so it must be JSON text for an array of
                    // strings: ["a","b"] gives a two-element array, and Gson throws on other
                    // shapes.
                    val notEnoughGoods = Gson().fromJson<Array<String>>(
                        e.errorModel.toString(),
                        object : TypeToken<Array<String>>() {

                        }.type
                    )
                    fragment.notEnoughList = notEnoughGoods
                    // The stored list is replaced, not merged, and the whole supplier list is
                    // rebound so rows can check it.
                    fragment.mSupplierAdapter.notifyDataSetChanged()
                }
                5002 -> {
                    toast(it.message)
                    val notTotalEnoughGoods = Gson().fromJson<Array<String>>(
                        e.errorModel.toString(),
                        object : TypeToken<Array<String>>() {

                        }.type
                    )
                    // This fills notTotalEnoughList, a separate field from notEnoughList, so the
                    // two kinds of shortage stay apart.
                    fragment.notTotalEnoughList = notTotalEnoughGoods
                    fragment.mSupplierAdapter.notifyDataSetChanged()
                }
                5011, 5005, 5004 -> {
                    toast(it.message)
                    // No error model is read for these codes; after the message, the fragment just
                    // runs initDate.
                    fragment.initDate()
                }
                5102 -> {
                    val pretrial = MzdkApplication.getInstance().usr
                    val rxDialogSureCancel = RxDialogSureCancel(fragment.activity as Context)
                    // The dialog is passed along so that onSureClick can cancel it on the
                    // real-name-pass path.
                    rxDialogSureCancel.setSureListener {
                        onSureClick(rxDialogSureCancel, it)
                    }
                        .setIcon(R.mipmap.ic_warn)

                        .setTitle("已超过试用期限额￥" + NumberFormat.getNumberInstance().format(pretrial.trialMoney.toDouble()))
                        .setHead("即将创建的订单")
                        .setContent("申请审核认证，通过后可无限额采购")
                        .setSure("提交审核").setCancel("我再看看").show()
                    // Leaves at once; for this code the dialog is shown in place of a toast.
                    return
                }

                else -> {
                    toast(it.message!!)
                }
            }
        } else {
            toast(it.message!!)
        }
    }

    /**
     * A user with a real-name pass goes straight to the enterprise auth screen with Action.ADD,
     * and the dialog is closed; for anyone else, the stored userRealStatus picks the target.
     */
    private fun onSureClick(rxDialogSureCancel: RxDialogSureCancel, view: View) {
        if (MzdkApplication.getInstance().isRealPass) {
            //跳转到我的认证信息
            val intent = Intent(fragment.activity as Context, AuthEnterpriseActivity::class.java)
            intent.putExtra("action", Action.ADD)
            fragment.startActivity(intent)
            rxDialogSureCancel.cancel()
        } else {
            // A missing preference defaults to PASS, which matches no branch and so opens
            // LoginActivity; WAIT_AUDIT or NOT_PASS opens AccountVerifyActivity, and DISABLED only
            // shows a toast.
            when (PreferenceUtils.getString("userRealStatus", "PASS")) {
                "REGISTERED_NO_COMMOIT" -> {
                    val intent = Intent(
                        fragment.activity as Context,
                        AuthEnterpriseActivity::class.java
                    )
                    intent.putExtra("action", Action.ADD)
                    fragment.startActivity(intent)
                }
                "DISABLED" -> Utils.showToast("您的账号已被禁用")
                "WAIT_AUDIT", "NOT_PASS" -> {
                    fragment.startActivity(
                        Intent(
                            fragment.context,
                            AccountVerifyActivity::class.java
                        )
                    )
                }
                else -> fragment.startActivity(
                    Intent(
                        fragment.context,
                        LoginActivity::class.java
                    )
                )
            }

        }
    }
}
