/*
 * Pairs a customer type to show, defaulting to -1, with a mutable list of grades.
 */
package com.alnolio.app.bean

data class MemberGradeTopVo(
    var showCustomerType:Int?=-1,
    var memberGradeList: MutableList<MemeberGradeVo> = mutableListOf<MemeberGradeVo>()
)
