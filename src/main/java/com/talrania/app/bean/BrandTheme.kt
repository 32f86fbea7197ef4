/*
 * Bundles the theme banners, the brand theme entries and one ProductManager into a single
 * immutable value.
 */
package com.talrania.app.bean

data class BrandTheme(
    val brandThemeBannerVO: List<BrandThemeBannerVO>,
    val brandThemeVO: List<BrandThemeVO>, //品牌主题
    val productManager: ProductManager
)
