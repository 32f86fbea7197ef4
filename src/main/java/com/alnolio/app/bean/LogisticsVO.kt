/*
 * Carries the tracking and order details of one shipment as a read-only data class; each string
 * and number field is nullable.
 */
package com.alnolio.app.bean

/**
 * The two lists default to empty and lastTrackInfo to a NewTrackInfo built with no arguments, so
 * these three are non-null even when omitted.
 */
data class LogisticsVO(
    val allTrackInfo: List<AllTrackInfo> = arrayListOf(),
    val autoConfirmTime: String? = "",
    val id: String? = "",
    val isCheck: Int? = 0,
    val itemVoList: List<ItemVo> = arrayListOf(),
    val logisticsCode: String? = "",
    val logisticsCompany: String? = "",
    val lastTrackInfo: NewTrackInfo = NewTrackInfo(),
    val orderDetailId: String? = "",
    val orderId: String? = "",
    val status: String? = "",
    val statusDesc: String? = ""
)
