/*
 * Binds one GroupCheckedVO to each row of a list of group applications, showing the group name,
 * the icon and an audit status text. The text comes from auditStatusDesc, while its colour is
 * chosen separately from the numeric applyStatus.
 */
package com.talrania.app.msg.activity

import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.msg.util.GlideUtil
import com.talrania.app.msg.widget.CircleImageView

class GroupCheckedAdapter constructor(layoutResId: Int, data: List<GroupCheckedVO>) : BaseQuickAdapter<GroupCheckedVO, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GroupCheckedVO) {
        val ivAvatar = helper.getView<CircleImageView>(R.id.iv_avatar)
        val tvGroupName = helper.getView<TextView>(R.id.tv_groupName)
        val tvStatue = helper.getView<TextView>(R.id.tv_statue)

        tvGroupName.text = item.groupName
        GlideUtil.setImage(item.groupIcon, ivAvatar, R.mipmap.default_img)

        // applyStatus 0 or 3 gets yellow_light, and every other value, including unexpected ones,
        // gets text_c11. For example, 3 shows yellow_light while 1 or 2 shows text_c11, whatever
        // auditStatusDesc says.
        if (item.applyStatus == 0 || item.applyStatus == 3) {
            tvStatue.setTextColor(ActivityCompat.getColor(mContext, R.color.yellow_light))
        } else {
            tvStatue.setTextColor(ActivityCompat.getColor(mContext, R.color.text_c11))
        }
        tvStatue.text = item.auditStatusDesc
    }
}
