/*
 * Binds GroupSquareVo2 rows in a BaseQuickAdapter. convert fills the icon, name, introduction,
 * recommended mark and a nested horizontal list of labels, then hands the join button to
 * setJoinSelectView for its style and text. groupName is open so that a subclass can change the
 * title text. Taps on the join button reach the adapter's child-click listener.
 */
package com.talrania.app.msg.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.msg.bean.GroupSquareVo2
import com.talrania.app.msg.util.GlideUtil
import com.talrania.app.msg.widget.CircleImageView

/**
 * Rows of the group square: icon, name, introduction, labels, the recommended mark and the join button (a child
 * click). The button reads the audit state: 1 may apply, 2 in review, other joined.
 */
open class ChatSquareNewAdapter(layoutResId: Int, data: List<GroupSquareVo2>?) :
    BaseQuickAdapter<GroupSquareVo2, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GroupSquareVo2) {
        // default_img is the fallback image handed to GlideUtil with the icon url.
        GlideUtil.setImage(item.groupIcon, helper.getView<CircleImageView>(R.id.iv_avatar_new), R.mipmap.default_img)
        helper.setText(R.id.tv_groupName, groupName(item))
        helper.setText(R.id.tv_desc, item.groupIntro)
        // The mark is visible only when recommendType is 1 and gone otherwise.
        helper.setGone(R.id.tv_mark, item.recommendType == 1)
        // Registers the button, so taps on it go to the adapter's child-click listener and not to
        // the row click.
        helper.addOnClickListener(R.id.tv_join_select)
        val labels = helper.getView<RecyclerView>(R.id.recyclerView)
        labels.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // A new layout manager and label adapter are created on each bind; null labels show as an
        // empty list.
        labels.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, item.labels ?: listOf()) {
            override fun convert(helper: BaseViewHolder, label: String) {
                helper.setText(android.R.id.text1, label)
            }
        }
        setJoinSelectView(helper.getView(R.id.tv_join_select), item)
    }

    /**
     * Plain group name by default; subclasses can return styled text here.
     */
    protected open fun groupName(item: GroupSquareVo2): CharSequence = item.groupName

    fun setJoinSelectView(tvJoinSelect: TextView, item: GroupSquareVo2) {
        // Status 1 is blue with white text, 2 is white with blue text, and any other value is
        // green with white text.
        when (item.auditStatus) {
            1 -> {
                tvJoinSelect.setBackgroundResource(R.drawable.bg_blue_r15)
                tvJoinSelect.setTextColor(mContext.resources.getColor(R.color.white))
            }
            2 -> {
                tvJoinSelect.setBackgroundResource(R.drawable.bg_white)
                tvJoinSelect.setTextColor(mContext.resources.getColor(R.color.blue))
            }
            else -> {
                tvJoinSelect.setBackgroundResource(R.drawable.bg_green_radius_15dp)
                tvJoinSelect.setTextColor(mContext.resources.getColor(R.color.white))
            }
        }
        // The text comes from auditStatusDesc, separately from the status that picks the colours.
        tvJoinSelect.text = item.auditStatusDesc
    }
}
