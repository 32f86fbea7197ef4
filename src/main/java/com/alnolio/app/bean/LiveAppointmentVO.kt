/*
 * Records one live-session appointment: ids, booker avatar and name, times, status,
 * customer-service WeChat.
 */
package com.alnolio.app.bean

/**
 * All fields are nullable with empty-string or zero defaults, so a no-argument constructor exists.
 */
data class LiveAppointmentVO(
    /**
     * 主键id
     */
    var liveAppointmentId: String? = "",

    /**
     * 直播ID
     */
    var liveId: String? = "",

    /**
     * 预约人头像
     */
    var imgUrl: String? = "",

    /**
     * 预约时间
     */
    var activityTime: String? = "",

    /**
     * 姓名|昵称
     */
    var name: String? = "",

    /**
     * 预约状态
     */
    var status: Int? = 0,

    /**
     * 处理时间
     */
    var operationTime: String? = "",

    /**
     * 客服微信号
     */
    var customerServiceWeChat: String? = "",
)
