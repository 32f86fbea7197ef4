/*
 * Loads a page of orders by returning what fetchOrderList gives for the same params.
 */
package com.talrania.app.discount

suspend fun DiscountViewModel.loadOrdersPage(
    params: Map<String, Any?>
): List<BalanceDetailRsp>? {
    return fetchOrderList(params)
}
