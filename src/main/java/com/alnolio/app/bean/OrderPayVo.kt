/*
 * Holds a payment result; success has no default, so callers must supply it.
 */
package com.alnolio.app.bean

data class OrderPayVo(
    var channelResp: ChannelResp? = null,
    var dealNum: String? = "",
    var payMoney: String? = "",
    var responseBody: String? = "",
    var errorDesc: String? = "",
    var success: Boolean
)
