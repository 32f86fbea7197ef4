package com.talrania.app.msg.bean

import java.io.Serializable

/**
 * Only the audit fields are var; changing them alters equals and hashCode.
 */
data class GroupSquareVo2(
        val groupId: String, //群id
        val groupName: String, //群名称
        val groupIntro: String, //群介绍
        val groupIcon: String, //群图标
        val labels: List<String>?, //标签列表
        val recommendType: Int, //是否是推荐类型
        val applyStatus: String?,  //群申请状态
        val openStatus: Int,
        val joinStatus: String?,   //群加入状态
        var auditStatus: Int,
        var auditStatusDesc: String,
        val groupMark: String? = null  //"2": a group of the socket IM, else a NetEase team
) : Serializable
