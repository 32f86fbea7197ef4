/*
 * Pairs a parcel's optional logistics information with its list of order SKUs.
 */
package com.talrania.app.bean

data class Parcel(
    val logistics: LogisticsInfo?,
    val skus: List<OrderSkuBean>
)
