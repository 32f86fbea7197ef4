/*
 * Carries an auditStatus number and a linkPayFlag that starts false.
 */
package com.alnolio.app.bean

data class SubmitMemberDetailVo(
    var auditStatus: Int? = 0,
    var linkPayFlag: Boolean = false
)
