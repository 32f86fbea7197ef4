/*
 * Loads discount info for a rebate company id, posts a non-null result to the view model and
 * returns it; on any failure it shows a toast on the main thread and returns null.
 */
package com.talrania.app.discount

import com.talrania.app.model.api.DisCountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DiscountViewModel.loadDiscountInfo(rebateCompanyId: String?): DiscountInfo? {
    val apiResult = try {
        DisCountApi.getAccountInfo(rebateCompanyId)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { showDiscountInfoError(e) }
        return null
    }
    return try {
        val info = apiResult.model
        // A null model returns null and leaves the posted value unchanged.
        if (info != null) {
            _discountInfo.postValue(info)
        }
        info
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { showDiscountInfoError(e) }
        null
    }
}
