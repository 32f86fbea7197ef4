package com.talrania.app.event

/**
 * 刷新购物车数量
 */
data class CartCountRefreshEvent(var isFrom: String = "")
