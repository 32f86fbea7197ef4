/*
 * Popup built from pop_privacy_explain; onCreate fills its title and content TextViews with the
 * constructor's two strings.
 */
package com.melrovan.commonlib.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.melrovan.commonlib.R

class PrivacyExplainPop( context: Context,
                         val title:String,val content:String) : BasePopupView(context) {
    override fun getInnerLayoutId(): Int {
        return R.layout.pop_privacy_explain
    }

    override fun onCreate() {
        super.onCreate()
        // Both ids must exist in that layout, or the text setters below throw.
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvTitle.text = title
        tvContent.text = content

    }
}
