/*
 * Binds each GroupMember row of the choose-contact list, showing avatar and nickname. It also sets
 * a selection icon and its click state from checkStatus.
 */
package com.talrania.app.msg.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.msg.bean.GroupMember
import com.talrania.app.msg.util.GlideUtil

class ContactChoseListAdapter(data: List<GroupMember>) : BaseQuickAdapter<GroupMember
        ,BaseViewHolder>(R.layout.item_chosecontact,data) {

    override fun convert(helper: BaseViewHolder, item: GroupMember) {
        GlideUtil.setImage(item.avatar, helper.getView<ImageView>(R.id.img_item_chosecontact_avator), R.mipmap.icon_default_avatar)
        helper.setText(R.id.tv_item_chonsecontact_name,item.teamNick)
        // 0: not chosen, 1: chosen and locked, 2: chosen
        when (item.checkStatus) {
            0 -> {
                helper.setImageResource(R.id.img_item_chosecontact_chose,R.drawable.ic_payway_unchose)
                helper.getView<ImageView>(R.id.img_item_chosecontact_chose).isClickable = true
                helper.getView<ImageView>(R.id.img_item_chosecontact_chose).isEnabled = true
            }
            // A locked choice shows the chosen-no icon and turns off clicking and enabling, so the
            // user cannot toggle it.
            1 -> {
                helper.setImageResource(R.id.img_item_chosecontact_chose,R.drawable.ic_payway_chosed_no)
                helper.getView<ImageView>(R.id.img_item_chosecontact_chose).isClickable = false
                helper.getView<ImageView>(R.id.img_item_chosecontact_chose).isEnabled = false
            }
            // A plain choice stays clickable so it can be unchosen.
            2 -> {
                helper.setImageResource(R.id.img_item_chosecontact_chose,R.drawable.ic_payway_chosed)
                helper.getView<ImageView>(R.id.img_item_chosecontact_chose).isClickable = true
                helper.getView<ImageView>(R.id.img_item_chosecontact_chose).isEnabled = true
            }
        }
    }

}
