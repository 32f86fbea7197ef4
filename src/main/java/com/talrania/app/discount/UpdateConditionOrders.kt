package com.talrania.app.discount

/**
 * 刷新中折扣清单数据
 */
internal suspend fun DiscountViewModel.updateConditionOrders(map: Map<String, Any>) = fetchOrderList(map)
