/*
 * Fetches discount info for an account id through the view model, returning it unchanged.
 */
package com.talrania.app.discount

suspend fun loadFirstRequestDiscountInfo(
    model: DiscountViewModel,
    accId: String
): DiscountInfo {
    return model.fetchDiscountInfo(accId)
}
