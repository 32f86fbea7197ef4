/*
 * Loads a supplier's payment entities, posts them to the view model and returns them; on any
 * failure it shows a toast on the main thread and returns null.
 */
package com.talrania.app.discount

import com.talrania.app.model.api.DisCountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DiscountViewModel.loadAccounts(supplierId: String?): List<PaymentEntity>? {
    val apiResult = try {
        DisCountApi.fetchPaymentEntity(supplierId)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { showFetchAccountError(e) }
        return null
    }
    return try {
        val list = apiResult.model ?: emptyList()
        // Marks the first entity selected before posting. A null model posts an empty list.
        if (list.isNotEmpty()) list.first().selected = true
        _accounts.postValue(list)
        list
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { showFetchAccountError(e) }
        null
    }
}
