/*
 * Fetches a supplier's payment accounts by passing the id straight to the view model.
 */
package com.talrania.app.discount

suspend fun loadFirstRequestAccounts(
    model: DiscountViewModel,
    supId: String
): List<PaymentEntity> {
    return model.fetchAccount(supId)
}
