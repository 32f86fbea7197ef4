/*
 * Lists group members with their avatar and team nickname, with the choose image hidden. When the
 * member carries search words, the matching part of the nickname is colored red.
 */
package com.talrania.app.msg.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.msg.bean.GroupMember
import com.talrania.app.msg.util.GlideUtil

class FriendAdapter(data: List<GroupMember>) :
    BaseQuickAdapter<GroupMember, BaseViewHolder>(R.layout.item_chosecontact, data) {

    override fun convert(helper: BaseViewHolder, item: GroupMember) {
        helper.setGone(R.id.img_item_chosecontact_chose, false)
        GlideUtil.setImage(
            item.avatar,
            helper.getView(R.id.img_item_chosecontact_avator),
            R.mipmap.icon_default_avatar
        )

        if (item.searchWords.isNullOrEmpty()) {
            helper.setText(R.id.tv_item_chonsecontact_name, item.teamNick)
        } else {
            setTextViewSpannable(
                mContext,
                helper.getView(R.id.tv_item_chonsecontact_name),
                item.teamNick,
                item.searchWords
            )

        }


    }

    /**
     * Worked example: str "abcab", searchName "ab": j = 0 finds index 0 and keeps i at 0, j = 1 to
     * 3 find 3, and j = 4 is past 5 - 2 and is skipped. The result is i = 3, so characters 3 to 5
     * are colored.
     */
    private fun setTextViewSpannable(context: Context, tv: TextView, str: String, searchName: String) {
        // 取搜索词在名称中最后一次出现的位置（位置 0 时保持默认值 0）
        var i = 0
        for (j in 0 until str.length) {
            // The j bound skips start positions where the term can no longer fit, and indexOf
            // results of 0 or -1 never replace i.
            i = if (j > str.length - searchName.length || str.indexOf(searchName, (j)) <= 0) {
                i
            } else {
                str.indexOf(searchName, j)
            }
        }

        val spannableString = SpannableString(str)
        spannableString.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.red1)),
            i,
            i + searchName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = spannableString
    }

}
