/*
 * Binds each GroupMember row of the add-contact list, showing the avatar and the team nickname.
 */
package com.talrania.app.msg.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talrania.app.R
import com.talrania.app.msg.bean.GroupMember
import com.talrania.app.msg.util.GlideUtil

class ContactAddListAdapter(data : List<GroupMember>) : BaseQuickAdapter<GroupMember
        ,BaseViewHolder>(R.layout.item_addcontact,data){

    override fun convert(helper: BaseViewHolder, item: GroupMember) {
        // GlideUtil receives the avatar value with R.mipmap.icon_default_avatar as its third
        // argument.
        GlideUtil.setImage(item.avatar, helper.getView<ImageView>(R.id.img_item_addcontact_avator), R.mipmap.icon_default_avatar)
        helper.setText(R.id.tv_item_addcontact_name,item.teamNick)
    }


}
