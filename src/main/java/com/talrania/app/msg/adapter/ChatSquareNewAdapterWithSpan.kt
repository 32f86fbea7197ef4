/*
 * Highlights the search keyword in group names. The span function colours the first match of a
 * substring. The adapter applies it to a row's name only when a non-empty keyword occurs there;
 * otherwise the row shows the plain name.
 */
package com.talrania.app.msg.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.talrania.app.R
import com.talrania.app.msg.bean.GroupSquareVo2

/**
 * spanStr must occur in the receiver, because indexOf gives -1 otherwise; for example, "Hiking
 * club".span("club", c) colours indices 7 to 11.
 */
inline fun String.span(spanStr: String, @ColorInt resColor: Int): SpannableString {
    return SpannableString(this).apply {
        setSpan(
            ForegroundColorSpan(resColor),
            this@span.indexOf(spanStr),
            this@span.indexOf(spanStr) + spanStr.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * The square's rows for a search: the searched text is coloured in each group name.
 */
class ChatSquareNewAdapterWithSpan(layoutResId: Int, data: List<GroupSquareVo2>?) :
    ChatSquareNewAdapter(layoutResId, data) {

    private var label = ""

    /**
     * Only stores the keyword, so rows that are already bound keep their old text until they are
     * rebound.
     */
    fun setLabel(keyword: String) {
        label = keyword
    }

    override fun groupName(item: GroupSquareVo2): CharSequence =
        if (label.isNotEmpty() && item.groupName.contains(label)) item.groupName.span(label, mContext.resources.getColor(R.color.blue))
        else item.groupName
}
