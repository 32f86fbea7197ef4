/*
 * Fetches the order list for query params the caller builds, through the view model.
 */
package com.talrania.app.discount

suspend fun loadFirstRequestOrders(
    model: DiscountViewModel,
    params: Map<String, Any>
): List<BalanceDetailRsp> {
    return model.fetchOrderList(params)
}
