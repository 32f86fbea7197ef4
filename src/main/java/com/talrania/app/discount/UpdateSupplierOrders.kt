package com.talrania.app.discount

/**
 * 刷新上游折扣清单数据
 */
internal suspend fun DiscountViewModel.updateSupplierOrders(params: Map<String, Any?>) = fetchOrderList(params)
