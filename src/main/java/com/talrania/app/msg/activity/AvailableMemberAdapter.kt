/*
 * Binds one NimUserInfoWrapper to each row of a member list. The name and avatar come straight
 * from the item, the post and company come from its extension map, and the select icon follows its
 * select flag. A tap on the select icon is only registered as a child click on the adapter, so
 * whatever toggles select and redraws the row lives outside this adapter, which just reads the
 * flag.
 */
package com.talrania.app.msg.activity

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.msg.util.GlideUtil
import com.talrania.app.msg.widget.CircleImageView

class AvailableMemberAdapter constructor(layoutResId: Int, data: List<NimUserInfoWrapper>) : BaseQuickAdapter<NimUserInfoWrapper, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: NimUserInfoWrapper) {
        val ivAvatar = helper.getView<CircleImageView>(R.id.iv_avatar)
        val ivSelect = helper.getView<ImageView>(R.id.iv_select)
        val tvPost = helper.getView<TextView>(R.id.tv_post)
        val tvCompany = helper.getView<TextView>(R.id.tv_company)

        helper.setText(R.id.tv_name, item.name)
        GlideUtil.setImage(item.avatar, ivAvatar, R.mipmap.default_img)

        val map = item.extensionMap

        // Rows are recycled, so both texts are cleared first. Otherwise a row whose map lacks
        // position or company, or has no map at all, would keep the text of the item it showed
        // before.
        tvPost.text = ""
        tvCompany.text = ""

        // position and company may hold any non-null value; toString turns it into text, and a
        // missing key leaves the view empty.
        map?.let {
            map["position"]?.let {
                tvPost.text = it.toString()
            }

            map["company"]?.let {
                tvCompany.text = it.toString()
            }
        }
        // The icon is set in both branches, so a recycled row never keeps the previous item's
        // selection state.
        if (item.select) {
            ivSelect.setImageDrawable(mContext.getDrawable(R.drawable.icon_selected))
        } else {
            ivSelect.setImageDrawable(mContext.getDrawable(R.drawable.icon_un_select))
        }

        helper.addOnClickListener(R.id.iv_select)
    }
}
