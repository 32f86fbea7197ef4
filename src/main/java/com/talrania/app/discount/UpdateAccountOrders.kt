/*
 * Fetches orders for the account-update flow using query params the caller builds.
 */
package com.talrania.app.discount

suspend fun loadUpdateAccountOrders(
    model: DiscountViewModel,
    params: Map<String, Any>
): List<BalanceDetailRsp> {
    return model.fetchOrderList(params)
}
