package com.talrania.app.bean.req

/**
 * @property pageSize Int 分页大小
 * @property currentPage Int 当前页
 */
data class GoodsListReq(val pageSize:Int,var currentPage:Int)
