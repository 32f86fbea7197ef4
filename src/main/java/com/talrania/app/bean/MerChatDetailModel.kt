package com.talrania.app.bean

/**
 * 功  能：商家详情成员
 */
data class MerChatDetailModel(
    val id:String,
    val name:String,
    val showName:String,
    val minPrice:String,
    val maxPrice:String,
    val isExternalSupplier:String,
    val categoryList:String,
    val categoryNum:List<String>,
    val brandList:List<MerChatDetailBrand>,
    val brandIdList:String,
    val userStatus:String?,
    val login:String?
)
