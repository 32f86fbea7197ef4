package com.talrania.app.bean

/**
 *  @param accountNum 收款账号
 *  @param accountName 开户行户主
 *  @param openingBank 开户银行
 */
data class OutLineAccount(val accountNum: String, val accountName: String, val openingBank: String)
