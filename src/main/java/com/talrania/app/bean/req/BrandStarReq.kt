package com.talrania.app.bean.req

/**
 * 取消收藏品牌
 * @property brandId String
 * @property follow Int
 */
data class BrandStarReq(val brandId: String, val follow: Int)
