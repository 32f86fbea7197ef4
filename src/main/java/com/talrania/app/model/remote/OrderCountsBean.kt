/*
 * Holds twelve non-null Int counts in one immutable data class, split evenly between normal and
 * reserve groups.
 */
package com.talrania.app.model.remote

/**
 * The groups don't mirror each other exactly: normal has a WaitDeliver count where reserve has
 * WaitCheck.
 */
data class OrderCountsBean(
    val normalCartCount: Int,
    val reserveCartCount: Int,
    val normalFinishCount: Int,
    val normalTotal: Int,
    val normalWaitDeliverCount: Int,
    val normalWaitPayCount: Int,
    val normalWaitReceiveCount: Int,
    val reserveFinishCount: Int,
    val reserveTotal: Int,
    val reserveWaitCheckCount: Int,
    val reserveWaitPayCount: Int,
    val reserveWaitReceiveCount: Int
)
