package com.alnolio.app.bean

import com.talrania.app.msg.bean.GroupMember

/**
 * 字母及联系人
 */
data class ContactParentVO(
    // 字母名称 如 A
    var categoryName:String="",
    var contactVo:List<GroupMember> = mutableListOf()



)
