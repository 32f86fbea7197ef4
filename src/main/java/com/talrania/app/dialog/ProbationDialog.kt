/*
 * Trial-period dialog whose content is inflated at construction, with callers attaching actions to
 * its confirm and cancel buttons afterwards.
 */
package com.talrania.app.dialog

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.talrania.app.R
import com.melrovan.commonlib.dialog.RxDialog

/**
 *  试用期弹框。
 */
class ProbationDialog(context: Context):RxDialog(context) {

    /**
     * The layout must be set here, because both setters look up their views and would fail on a
     * dialog without content.
     */
    init {
        initView()
    }

    fun setSureListener(sureListener: View.OnClickListener){
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(sureListener)
    }
    fun setCancelListener(cancelListener: View.OnClickListener){
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(cancelListener)
    }

    private fun initView() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_probation, null))
        // The confirm label is wrapped in u tags so that Html renders it underlined.
        findViewById<TextView>(R.id.tv_sure).text = Html.fromHtml("<u>" + "提交审核" + "</u>")
        // This default only closes the dialog; setCancelListener replaces it with the caller's
        // listener.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            cancel()
        }
    }


}
