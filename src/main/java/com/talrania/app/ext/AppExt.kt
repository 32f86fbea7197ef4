/*
 * Extension helpers that apply the app's price typeface from MzdkApplication to text. The
 * view-holder variants also write the value after a "¥ " prefix (or "+¥ " for fees) and return the
 * holder so calls can be chained.
 */
package com.talrania.app.ext

import android.widget.TextView
import androidx.annotation.IdRes
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.MzdkApplication

fun TextView.setTypePrice() {
    this.typeface = MzdkApplication.getInstance().priceTextType
}

fun BaseViewHolder.setPriceText(@IdRes viewId: Int, value: CharSequence): BaseViewHolder {
    val textView = getView<TextView>(viewId)
    textView.text = "¥ $value"
    textView.typeface = MzdkApplication.getInstance().priceTextType
    return this
}

fun BaseViewHolder.setFeePriceText(@IdRes viewId: Int, value: CharSequence): BaseViewHolder {
    val textView = getView<TextView>(viewId)
    textView.text = "+¥ $value"
    textView.typeface = MzdkApplication.getInstance().priceTextType
    return this
}
