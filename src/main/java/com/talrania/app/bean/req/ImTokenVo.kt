package com.talrania.app.bean.req

/**
 * 云信登录凭证: accid and token of the IM account.
 */
data class ImTokenVo(val accid: String? = null, val token: String? = null)
