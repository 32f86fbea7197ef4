package com.alnolio.app.bean

/**
 * 一机一案-注册返回参数类
 */
data class RegisterByDeviceIdVo(
    var token: String? = "",//登录状态校验凭证

    var accid: String? = "",//网易云通信id

    var visitorFlag: Int? = 0,//是否游客标识：1是 0否
)
