/*
 * A full-width bottom wheel picker built on the custom day/hour/minute provider. It swaps the
 * global dialog style to 0 while it is open and puts the previous style back on dismiss. It also
 * restyles the header and wheels.
 */
package com.talrania.app.msg.widget.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import com.github.gzuliyujiang.dialog.DialogConfig
import com.github.gzuliyujiang.wheelpicker.LinkagePicker
import com.talrania.app.msg.widget.CustomeTimePickerProvider

class CustomeTimePicker(activity: Activity, themeResId: Int) : LinkagePicker(activity, themeResId) {
    private var lastDialogStyle = 0

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // The current style must be saved before overwriting it, otherwise onDismiss would have
        // nothing to restore.
        lastDialogStyle = DialogConfig.getDialogStyle()
        DialogConfig.setDialogStyle(0)
        setWidth(activity.resources.displayMetrics.widthPixels)
        setGravity(Gravity.BOTTOM)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // This restores the global style so other dialogs are not left with style 0.
        DialogConfig.setDialogStyle(lastDialogStyle)
    }

    override fun initData() {
        super.initData()

        // 自定义背景颜色
        setBackgroundColor(Color.WHITE)
        // 自定义顶部标题栏
        cancelView.text = "取消"
        cancelView.textSize = 16f
        // Negative literals are ARGB colors written as signed ints.
        cancelView.setTextColor(-0xff7e01)
        okView.setTextColor(-0xff7e01)
        okView.text = "确定"
        okView.textSize = 16f
        titleView.setTextColor(-0xcccccd)
        // With an empty title, the header shows only the cancel and confirm buttons.
        titleView.text = ""
        titleView.textSize = 16f
        // 自定义滚轮效果
        wheelLayout.setData(CustomeTimePickerProvider())
        wheelLayout.setAtmosphericEnabled(true)
        wheelLayout.setVisibleItemCount(5)
        // The wheels wrap around, so scrolling past 59 minutes returns to 1.
        wheelLayout.setCyclicEnabled(true)
        wheelLayout.setIndicatorEnabled(true)
        wheelLayout.setIndicatorColor(-0x222223)
        // This converts a 1dp indicator line to pixels using the screen density.
        wheelLayout.setIndicatorSize(1 * contentView.resources.displayMetrics.density)
        wheelLayout.setTextColor(-0x666667)
        wheelLayout.setSelectedTextColor(-0xcccccd)
        wheelLayout.setCurtainEnabled(false)
        wheelLayout.setCurvedEnabled(false)
    }
}
