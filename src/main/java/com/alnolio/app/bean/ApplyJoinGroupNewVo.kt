/*
 * Holds a QR code URL, a group id and an integer openStatus that defaults to 0.
 */
package com.alnolio.app.bean

data class ApplyJoinGroupNewVo(
    var qrCodeUrl: String? = "",
    var openStatus: Int? = 0,
    var groupId: String? = "",
)
