/*
 * Centered confirm dialog that shows a message with a confirm button and a cancel button. Button
 * labels default to the delete wording and can be overridden in the constructor. Listeners set
 * through setOnCommonListener run after the dialog has dismissed itself.
 */
package com.talrania.app.msg.widget

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.talrania.app.R

class CommonDeletePop(context: Context, confirmStr: String?="删除", cancelStr:String?="我再想想", content: String) : CenterPopupView(context) {
    private var contentStr = ""
    private var confirmStr = ""
    private var cancelStr = ""
    init {
        this.confirmStr = confirmStr.toString()
        this.cancelStr = cancelStr.toString()
        this.contentStr = content
    }

    override fun getImplLayoutId() = R.layout.pop_common_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_pop_confirm_content).text = contentStr
        findViewById<Button>(R.id.btn_pop_confirm_cancel).text = cancelStr
        findViewById<Button>(R.id.btn_pop_confirm_confirm).text = confirmStr
        // Both buttons dismiss first and then run their listener, so a listener that opens another
        // popup does so after this one has started to close.
        findViewById<Button>(R.id.btn_pop_confirm_cancel).setOnClickListener {
            dismiss()
            cancelLisenter()
        }
        findViewById<Button>(R.id.btn_pop_confirm_confirm).setOnClickListener {
            dismiss()
            confirmLisenter()
        }
    }

    /**
     * For example, an app width of 1080 px gives 1080 - 216 = 864 px.
     */
    override fun getMaxWidth(): Int {
        // four fifths of the app width
        return XPopupUtils.getAppWidth(context) - (XPopupUtils.getAppWidth(context) / 5)
    }

    /**
     * Both listeners default to no-ops, so a button with no listener set still closes the dialog.
     */
    var confirmLisenter : () -> Unit={}

    var cancelLisenter : () -> Unit={}

    fun setOnCommonListener(confirm: () -> Unit, cancel: () -> Unit) {
        this.confirmLisenter=confirm
        this.cancelLisenter=cancel
    }

    /**
     * The one-argument overload replaces only the confirm listener and leaves any cancel listener
     * already set in place.
     */
    fun setOnCommonListener(confirm: () -> Unit) {
        this.confirmLisenter=confirm
    }
}
