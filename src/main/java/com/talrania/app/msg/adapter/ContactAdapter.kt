/*
 * Sorts the members in place, then maps each one to a ContactParentVO grouped by its first letter,
 * so each member of a letter yields its own group holding all that letter's members. Lines with a
 * null or unlisted letter stay empty, and distinct() merges only groups that ContactParentVO
 * equality treats as equal.
 */
package com.talrania.app.msg.adapter

import com.talrania.app.msg.bean.GroupMember
import com.alnolio.app.bean.ContactParentVO

const val CONTACT_SUCCESS = 200001

fun creatContactListData(groupMembers: MutableList<GroupMember>) : List<ContactParentVO> {

    // 排序
    groupMembers.sort()

    // 创建跟列表数据
    return groupMembers.map {

        ContactParentVO().apply {
            // 获取名字首字母放入分组名
            it.firstLetter?.let { letter ->
                when (letter) {
                    "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                    "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" -> {
                        categoryName = letter
                        // With letters A, A, B, both A entries get the same two-member list and
                        // the B entry gets one.
                        contactVo = groupMembers.filter { listFilter -> listFilter.firstLetter == letter } as MutableList<GroupMember>
                    }
                }
            }
        }
    }.distinct().toMutableList()

}
