/*
 * Bubble popup with two rows, scan and create group, that attaches to an anchor view. It styles
 * the bubble in onCreate and wires each row to the callback given to the constructor. After each
 * callback runs, the popup closes itself.
 */
package com.talrania.app.msg.widget

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.talrania.app.R

class ChatBubbleAttachPopup(
    context: Context,
    private val onScan: () -> Unit,
    private val onCreateGroup: () -> Unit
) : BubbleAttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.item_chat_bubble

    override fun onCreate() {
        super.onCreate()
        // Bubble look is fixed here: white fill and a grey shadow, with all sizes given in dp and
        // turned into pixels for the current screen.
        setBubbleBgColor(Color.WHITE)
        setBubbleShadowSize(XPopupUtils.dp2px(context,4f))
        setBubbleShadowColor(Color.GRAY)
        setArrowWidth(XPopupUtils.dp2px(context,8f))
        setArrowHeight(XPopupUtils.dp2px(context,9f))
        setArrowRadius(XPopupUtils.dp2px(context,2f))

        val lsScan = findViewById<LinearLayout>(R.id.ll_scan)
        val lsCreateGroup = findViewById<LinearLayout>(R.id.ll_create_group)
        // The callback runs before dismiss, so it can still act while the popup is showing.
        lsScan.setOnClickListener {
            onScan.invoke()
            dismiss()
        }
        lsCreateGroup.setOnClickListener {
            onCreateGroup.invoke()
            dismiss()
        }
    }
}
