/*
 * Dialog shown once the trial period has ended, stating the number of trial days. Its confirm
 * button routes the user by verification state. Users who have already passed real-name checks go
 * straight to enterprise certification. For everyone else the stored userRealStatus picks the next
 * step: the enterprise form, a disabled-account toast, the verification status page, or login. The
 * cancel button only closes the dialog.
 */
package com.talrania.app.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView

import com.talrania.app.MzdkApplication
import com.talrania.app.R
import com.talrania.app.account.AccountVerifyActivity
import com.talrania.app.account.AuthEnterpriseActivity
import com.talrania.app.account.LoginActivity
import com.talrania.app.bean.Action
import com.talrania.app.util.Utils
import com.melrovan.commonlib.component.PreferenceUtils
import com.melrovan.commonlib.dialog.RxDialog

/**
 *  过期后，弹出地弹框。可直接点击提交认证
 */
class ProbationDueDialog(context: Context, trialDays: Int):RxDialog(context) {

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_flag, null))
        val contentView = findViewById<TextView>(R.id.content)
        // For trialDays = 7 the text reads "您为期 7 天的试用期已经结束…".
        contentView.text = "您为期 ${trialDays} 天的试用期已经结束，提交审核以继续使用平台采购。"

        findViewById<TextView>(R.id.cancel_action).setOnClickListener {
            cancel()
        }

        findViewById<TextView>(R.id.enter_action).setOnClickListener {
            // Stored status is read only when the application reports no real-name pass.
            if (!MzdkApplication.getInstance().isRealPass) {
                //添加企业认证判断
                val userRealStatus = PreferenceUtils.getString("userRealStatus", "PASS")
                // Registered but not submitted opens the enterprise form in ADD mode, as the
                // passed branch does.
                if ("REGISTERED_NO_COMMOIT" == userRealStatus) { //注册未提交
                    val intent = Intent(context, AuthEnterpriseActivity::class.java)
                    intent.putExtra("action", Action.ADD)
                    context.startActivity(intent)
                } else if ("DISABLED" == userRealStatus) { //已禁用
                    Utils.showToast("您的账号已被禁用")
                } else if ("WAIT_AUDIT" == userRealStatus || "NOT_PASS" == userRealStatus) { //待审核或者审核失败
                    context.startActivity(Intent(context, AccountVerifyActivity::class.java))
                } else { //未分配用户 未登陆
                    context.startActivity((Intent(context, LoginActivity::class.java)))
                }
            } else {
                // Users who already passed go to the same enterprise form in ADD mode, whatever
                // their stored status.
                val intent2 = Intent(context, AuthEnterpriseActivity::class.java)
                intent2.putExtra("action", Action.ADD)
                context.startActivity(intent2)
            }
        }

    }

}
