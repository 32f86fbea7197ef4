package com.talrania.app.discount

/**
 * 刷新中积分折扣、额度数据信息
 */
internal suspend fun DiscountViewModel.updateConditionDiscountInfo(rebateCompanyId: String) = fetchDiscountInfo(rebateCompanyId)
