/*
 * Fetches one page of balance details and either replaces the posted order list or appends to it.
 * It also flags whether more pages remain, and on any failure it shows a toast and returns null.
 */
package com.talrania.app.discount

import com.talrania.app.model.api.DisCountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DiscountViewModel.loadOrderList(params: Map<String, Any?>, loadMore: Boolean): List<BalanceDetailRsp>? {
    val apiResult = try {
        DisCountApi.fetchBalanceList(params)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { showOrderListError(e) }
        return null
    }
    return try {
        val model = apiResult.model ?: emptyList()
        if (!loadMore) {
            _orderList.postValue(model)
        } else {
            // If nothing was posted before, the null-safe plus gives null and null is posted.
            _orderList.postValue(_orderList.value?.plus(model))
        }
        // A page shorter than 10, such as 7 items, marks the end; a page of exactly 10 does not.
        _noMoreData.postValue(model.size < 10)
        model
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { showOrderListError(e) }
        null
    }
}
