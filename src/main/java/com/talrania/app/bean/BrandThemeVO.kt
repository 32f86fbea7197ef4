/*
 * Describes one brand theme entry: its banner and item images, brand logo, brand and item
 * identifiers, and theme name, all non-null.
 */
package com.talrania.app.bean

data class BrandThemeVO(
    val appPicUrl: String,//banner图
    val brandId: String,
    val brandLogoUrl: String, //品牌logo
    val brandNumId: String,
    val id: Int,
    val itemNumId: String,
    val itemPicUrl: String,//商品图
    val pcPicUrl: String,
    val themeContent: String//品牌主题名
)
