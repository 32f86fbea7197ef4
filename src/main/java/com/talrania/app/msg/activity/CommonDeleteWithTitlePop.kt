/*
 * A centred confirmation popup with a title, optional content text and two buttons, all labelled
 * from the constructor. The init block only copies the arguments into fields, and onCreate later
 * writes them onto the views. Listeners set through confirmLisenter, cancelLisenter or
 * setOnCommonListener are read when a button is tapped, so they only need to be assigned before
 * the tap. Each button dismisses the popup and then calls its listener.
 */
package com.talrania.app.msg.activity

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.talrania.app.R

class CommonDeleteWithTitlePop(
        context: Context,
        confirmStr: String? = "删除",
        cancelStr: String? = "我再想想",
        title: String? = "",
        content: String) : CenterPopupView(context) {
    private var contentStr: String = ""
    private var confirmStr: String = ""
    private var cancelStr: String = ""
    private var title: String = ""

    /**
     * Both default to no-op lambdas, so a tap with no listener set only dismisses the popup.
     */
    var confirmLisenter: () -> Unit = {}
    var cancelLisenter: () -> Unit = {}

    init {
        // toString on a nullable String turns an explicit null into the text "null". An omitted
        // argument uses the default label instead.
        this.confirmStr = confirmStr.toString()
        this.cancelStr = cancelStr.toString()
        this.contentStr = content
        this.title = title.toString()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_confirm_title
    }

    /**
     * The width cap is the app width minus a fifth of it: for 1080 px, 1080 - 1080 / 5 = 1080 -
     * 216 = 864 px.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context) - XPopupUtils.getAppWidth(context) / 5
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_pop_confirm_title).text = title
        // Empty content hides the content view entirely. The title, by contrast, is always
        // assigned and stays visible even when empty.
        if (contentStr.isEmpty()) {
            findViewById<TextView>(R.id.tv_pop_confirm_content).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_pop_confirm_content).text = contentStr
        }
        findViewById<Button>(R.id.btn_pop_confirm_cancel).text = cancelStr
        findViewById<Button>(R.id.btn_pop_confirm_confirm).text = confirmStr
        findViewById<Button>(R.id.btn_pop_confirm_cancel).setOnClickListener {
            dismiss()
            cancelLisenter()
        }
        findViewById<Button>(R.id.btn_pop_confirm_confirm).setOnClickListener {
            dismiss()
            confirmLisenter()
        }
    }

    fun setOnCommonListener(confirm: () -> Unit, cancel: () -> Unit) {
        this.confirmLisenter = confirm
        this.cancelLisenter = cancel
    }

    /**
     * This overload replaces only the confirm listener and leaves the current cancel listener, by
     * default the no-op, in place.
     */
    fun setOnCommonListener(confirm: () -> Unit) {
        this.confirmLisenter = confirm
    }
}
