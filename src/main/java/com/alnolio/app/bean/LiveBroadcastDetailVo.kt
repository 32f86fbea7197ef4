/*
 * Holds the details of one live broadcast as a mutable value object: speaker, texts, images,
 * stream and share links, and integer flags, with no logic of its own.
 */
package com.alnolio.app.bean

/**
 * Each of the twenty properties is a nullable var defaulting to "" or 0, so an instance can be
 * built without arguments and still hold null later; equality and copy cover all of them.
 */
data class LiveBroadcastDetailVo (
    var id : String? = "",
    /** 聊天室ID */
    var chatRoomId : String? = "",
    /** 演说者 */
    var speaker : String? = "",
    /** 演说者头像 */
    var speakerIcon : String? = "",
    /** 名称标题 */
    var name : String? = "",
    /** 简介 */
    var briefIntroduction : String? = "",
    /** 图片 */
    var imgUrl : String? = "",
    /** 背景图 */
    var backgroundPictureUrl : String? = "",
    /** 介绍 */
    var introduction : String? = "",
    /** 直播URL */
    var liveUrl : String? = "",
    /** 是否预约 */
    var appointmentFlag : Int? = 0,
    /** 状态 */
    var progressStatus : Int? = 0,
    /** 进度描述 */
    var progressDesc : String? = "",
    /** 是否直播中 */
    var liveFlag : Int? = 0,
    /** 是否管理员 */
    var adminFlag : Int? = 0,
    /** 开始时间 */
    var startAt : Long? = 0,
    /** 观看时间 */
    var playTime : Int? = 0,
    /** 直播信息通告 */
    var announcement : String? = "",
    /** 分享链接 */
    var sharedLinkUrl : String? = "",
    var shareTime : String? = ""
)
