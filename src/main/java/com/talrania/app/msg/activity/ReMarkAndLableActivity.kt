/*
 * Lets the user edit the remark name for one account and see its friend labels. On creation it
 * loads the account's info and fills the remark field and a comma-joined label summary. The label
 * row opens a picker, and a qualifying result from that picker reloads the info. The header action
 * saves the remark and then closes the screen.
 */
package com.talrania.app.msg.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout

import com.talrania.app.R
import com.talrania.app.imtest_logic.util.IMHelper
import com.talrania.app.msg.base.BaseActivity
import com.talrania.app.msg.bean.AccountInfoVo
import com.talrania.app.msg.http.HttpCall
import com.talrania.app.msg.util.GsonUtil
import com.talrania.app.msg.util.XUtils
import com.alnolio.app.bean.LabelsVO

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.HashMap

class ReMarkAndLableActivity : BaseActivity() {
    companion object {
        const val ACCOUNT = "account"
        /**
         * Puts the account under ACCOUNT, which is the same key onCreate reads back.
         */
        fun start(context: Context, account: String?) {
            val intent = Intent(context, ReMarkAndLableActivity::class.java)
            intent.putExtra(ACCOUNT, account)
            context.startActivity(intent)
        }
    }

    /**
     * Labels from the last load; getAccountInfo clears and refills it, and the picker receives it
     * as JSON.
     */
    private var labelList = mutableListOf<LabelsVO>()
    /**
     * Account id that both the load and the save send to the server; it is set once in onCreate.
     */
    private var account = ""

    /**
     * Registered as a field so it exists before the activity starts; only a result that carries
     * data and has code 200001 reloads the account info.
     */
    private val startLabelPage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.data != null && result.resultCode == 200001) {
                getAccountInfo()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_name_and_tag)
        account = intent.getStringExtra("account").toString()
        // The listener passed here is the save action, and it sends whatever remark is typed at
        // that moment.
        val head = initHeadFinishView("设置备注", "完成", View.OnClickListener {
            updateFriendNick()
        })
        head.setBackgroundResource(R.drawable.bg_blue_r20)
        if (labelList.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_remark_label_labels).visibility = View.GONE
        }
        findViewById<ConstraintLayout>(R.id.cl_remark_label_label).setOnClickListener {
            // Passes the current labels as JSON under params_str3 and the account under
            // params_str4; the reply arrives in startLabelPage.
            startLabelPage.launch(
                Intent(this@ReMarkAndLableActivity, LabelActivity::class.java)
                    .putExtra("params_str3", GsonUtil.Object2Json2(labelList))
                    .putExtra("params_str4", account)
            )
        }
        // First load; any later load comes only from the picker result.
        getAccountInfo()
    }

    private fun getAccountInfo() {
        // Cleared before the request so a reload replaces the list instead of appending; if the
        // request fails, the list stays empty.
        labelList.clear()
        HttpCall.getInstance(this@ReMarkAndLableActivity)?.run {
            getOtherAccountInfoVO(HashMap<String,Any>().apply {
                put("accountId", account)
            },object: Observer<AccountInfoVo> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(accountInfoVo: AccountInfoVo) {
                    // With labels, the add hint is hidden and the summary shows their names; with
                    // none, the hint returns and the summary is blanked.
                    if (accountInfoVo.friendLabelList.isNotEmpty()) {
                        findViewById<TextView>(R.id.et_remark_label_label_add).visibility = View.GONE
                        var labels = ""
                        for (label in accountInfoVo.friendLabelList) {
                            // Each name gets a trailing comma, so work and family give
                            // "work,family," and the trim turns that into "work,family"; the trim
                            // cannot fail because the list is non-empty here.
                            labels = StringBuilder("$labels${label.labelName},").toString()
                        }
                        // drop the trailing comma
                        labels = labels.substring(0, labels.length - 1)
                        findViewById<TextView>(R.id.tv_remark_label_labels).text = labels
                    } else {
                        findViewById<TextView>(R.id.et_remark_label_label_add).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_remark_label_labels).text = ""
                    }
                    labelList.addAll(accountInfoVo.friendLabelList)
                    // Overwrites whatever the user had typed with the server's remark.
                    findViewById<EditText>(R.id.et_remark_label_name).setText(accountInfoVo.friendNoteName)
                }

                // Only logged; the views keep their previous state.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {

                }
            })
        }
    }

    /**
     * Sends the typed remark for the account, with friendLabel set to the empty string held in
     * labels.
     */
    private fun updateFriendNick() {
        val remark = findViewById<EditText>(R.id.et_remark_label_name).text.toString()
        val labels = ""
        HttpCall.getInstance(this@ReMarkAndLableActivity)?.run {
            updateFriendNick(HashMap<String,Any>().apply {
                put("friendAccountId",account)
                put("friendNick",remark)
                put("friendLabel",labels)
            },object: Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Boolean) {
                    // The local IM remark is updated only when the server reports true.
                    if (t) {
                        XUtils.showSuccessToast("修改成功")
                        IMHelper.getInstance().updateUserRemark(account,remark)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // The screen stays open after an error, because onComplete does not follow
                    // onError.
                    XUtils.showFailureToast("修改失败")
                }

                override fun onComplete() {
                    // Closes the screen after any completed call, including one that returned
                    // false.
                    finish()
                }

            })
        }
    }
}
