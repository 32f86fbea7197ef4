/*
 * Holds one banner's image addresses, title and type text; only picUrl may be null.
 */
package com.talrania.app.bean

data class BrandThemeBannerVO(
    val appPicUrl: String,
    val bannerUrl: String,
    val picUrl: String?,
    val title: String,
    val typeEnum: String
)
