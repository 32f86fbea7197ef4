/*
 * Holds one brand's detail record as immutable values, with delegate items, new items and
 * presentation pictures each given both as a single string field and as a list field.
 */
package com.talrania.app.bean

/**
 * Nullable properties are the ones that may be absent, and delegateItems is typed Any, so callers
 * must check or cast it before use.
 */
data class BrandDetail(
    val appActivityPicUrl: String?,
    val appTopPicUrl: String?,
    val brandId: String,
    val cooperationMethod: String,
    val corporation: String?,
    val coverCountry: String?,
    val createTime: String,
    val delegateItemDesc: String,
    val delegateItemIds: String,
    val delegateItemNumIdList: List<String>,
    val delegateItems: Any,
    val enterStation: String,
    val groups: String?,
    val history: String?,
    val id: String,
    val localization: String?,
    val newItemIds: String,
    val newItemNumIdList: List<String>,
    val pcActivityPicUrl: String,
    val pcTopPicUrl: String,
    val pptPic: String,
    val pptPicList: List<String>,
    val slogan: String?,
    val story: String?,
    val targetCustomer: String?,
    val tmallShop: String,
    val tmallShopUrl: String,
    val updateTime: String
)
