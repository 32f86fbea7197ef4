/*
 * Loads a URL into one of a list holder's image views through loadUrl and returns the holder for
 * chaining.
 */
package com.melrovan.commonlib.ext

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder

fun BaseViewHolder.setImageUrl(viewId: Int, url: String?): BaseViewHolder {
    getView<ImageView>(viewId).loadUrl(url)
    return this
}
