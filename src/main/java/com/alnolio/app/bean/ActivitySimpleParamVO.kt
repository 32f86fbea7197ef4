/*
 * Holds one activity parameter's id, title and value, each defaulting empty.
 */
package com.alnolio.app.bean

data class ActivitySimpleParamVO(
    var paramId: String? = "",// 活动参数编号
    var paramTitle: String? = "",// 参数名称
    var paramValue: String? = ""// 参数取值
)
