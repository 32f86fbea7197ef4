/*
 * Fetches discount info keyed by a rebate company id through the view model.
 */
package com.talrania.app.discount

suspend fun loadUpdateAccountDiscountInfo(
    model: DiscountViewModel,
    rebateCompanyId: String
): DiscountInfo {
    return model.fetchDiscountInfo(rebateCompanyId)
}
