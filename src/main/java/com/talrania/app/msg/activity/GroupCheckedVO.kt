/*
 * Immutable holder for one group's details; equals, hashCode and copy compare all twelve
 * constructor properties.
 */
package com.talrania.app.msg.activity

/**
 * Every property is non-null; applyStatus is an Int, the rest are Strings.
 */
data class GroupCheckedVO(
    val groupId: String,
    val groupName: String,
    val groupIcon: String,
    val groupIntro: String,
    val openStatus: String,
    val appQrCode: String,
    val invitationCode: String,
    val showCodeFlag: String,
    val invitationQrCodeUrl: String,
    val groupMark: String,
    val applyStatus: Int,
    val auditStatusDesc: String,
)
