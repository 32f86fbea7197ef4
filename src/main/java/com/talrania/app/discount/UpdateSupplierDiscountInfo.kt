package com.talrania.app.discount

/**
 * 刷新上游积分折扣、额度数据信息
 */
internal suspend fun DiscountViewModel.updateSupplierDiscountInfo(accId: String) = fetchDiscountInfo(accId)
