/*
 * Pairs an order detail id with a refund id, both defaulting to empty.
 */
package com.alnolio.app.bean

data class OrderRefundApplyVO(var orderDetailId: String? = "", var refundId: String? = "")
