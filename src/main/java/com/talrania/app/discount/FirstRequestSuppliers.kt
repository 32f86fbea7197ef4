/*
 * Fetches the supplier list through the view model; callers must handle a null result.
 */
package com.talrania.app.discount

suspend fun loadFirstRequestSuppliers(model: DiscountViewModel): List<SupplierIdRsp>? {
    return model.fetchSuppliers()
}
