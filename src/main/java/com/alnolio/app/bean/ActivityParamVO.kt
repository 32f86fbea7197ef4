package com.alnolio.app.bean

/**
 * mustFlag 1 means required and 0 optional; it defaults to optional.
 */
data class ActivityParamVO(
    var paramId: String? = "",// 活动参数编号
    var paramTitle: String? = "",// 参数名称
    var paramValue: String? = "",// 参数取值
    var tipsContent: String? = "",// 提示说明
    var mustFlag: Int? = 0// 1必填   0非必填
)
