/*
 * Builds a first-page order query for one supplier and rebate company, and runs the order fetch
 * and the discount-info fetch side by side. Any exception from either fetch reaches the
 * update-account toast.
 */
package com.talrania.app.discount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Loads the orders and the discount info concurrently; any failure is toasted on the main thread.
suspend fun CoroutineScope.runUpdateAccountRequest(
    model: DiscountViewModel,
    supplierId: String,
    rebateCompanyId: String
) {
    try {
        val map = mutableMapOf<String, Any>()
        map["b2bSupplierId"] = supplierId
        map["rebateCompanyId"] = rebateCompanyId
        // Asks for page 1 with ten orders per page.
        map["pageSize"] = 10
        map["currentPage"] = 1
        // If either async fails, coroutineScope cancels the other and rethrows here, so the catch
        // below receives the error.
        coroutineScope {
            val ordersDeferred = async { loadUpdateAccountOrders(model, map) }
            val infoDeferred = async { loadUpdateAccountDiscountInfo(model, rebateCompanyId) }
            ordersDeferred.await()
            infoDeferred.await()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            showUpdateAccountError(e)
        }
    }
}
