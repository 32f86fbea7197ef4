/*
 * Immutable value that pairs one brand with its optional detail, its module list and an item
 * count.
 */
package com.talrania.app.bean

data class SingleBrandVO(
    val brand: GoodsDetialModel.BrandVOBean.BrandBean,
    val brandDetail: BrandDetail?,
    val brandModuleList: List<GoodsDetialModel.ItemVOBean.ModuleVOSBean>,
    val itemCount: Int
)
