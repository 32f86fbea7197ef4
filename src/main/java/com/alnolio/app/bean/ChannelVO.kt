package com.alnolio.app.bean

/**
 *
 * 消息系统 渠道
 */

data class ChannelVO(
    /**
     * 渠道code
     */
    var dropDownCode: String = "",
    /**
     * 渠道名称
     */
    var dropDownDesc: String = ""

)
