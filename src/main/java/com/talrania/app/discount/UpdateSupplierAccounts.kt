package com.talrania.app.discount

/**
 * 刷新上游收款账户
 */
internal suspend fun DiscountViewModel.updateSupplierAccounts(supplierId: String) = fetchAccount(supplierId)
