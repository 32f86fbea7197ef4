/*
 * Mutable holder of a name, color number, image URL and an ActivityParamVO list, each defaulting
 * to empty.
 */
package com.alnolio.app.bean

data class GetActivityParamVo(
    var colorNumber: String? = "",
    var name: String? = "",
    var imgUrl: String? = "",
    var activityParamList: MutableList<ActivityParamVO>? = mutableListOf()
)
