/*
 * Mutable group detail record where every field is nullable; text fields default to empty strings
 * and both status fields default to zero.
 */
package com.alnolio.app.bean

data class ImGroupDetailVo(
    var groupName: String? = "",
    var iconUrl: String? = "",
    var announcement: String? = "",
    var announcementParse: String? = "",
    var groupIntro: String? = "",
    var invitationCode: String? = "",
    var groupMark: String? = "1",
    var auditStatus: Int? = 0,
    var invitationQrCodeUrl: String? = "",
    var openStatus: Int? = 0
)
