package com.talrania.app.bean

/**
 * 功  能：商家详情品牌成员
 */
data class MerChatDetailBrand(
    val id:String,
    val numId:String,
    val chName:String,
    val enName:String,
    val logoUrl:String
)
