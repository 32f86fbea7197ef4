package com.talrania.app.bean.req

/**
 * 手机号注册登录请求 (api/user/mobileRegLogin).
 */
data class LoginReq(
    val code: String?,
    val imei: String?,
    val userName: String?,
    val apptype: String?,
    val password: String?
)
