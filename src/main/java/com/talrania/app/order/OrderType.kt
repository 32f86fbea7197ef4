/*
 * Order kind constants and status values passed to order list fragments.
 */
package com.talrania.app.order

const val ORDER_NORMAL = "normal"
const val ORDER_RESERVE = "reserve"

enum class OrderType {
    ALL, WAIT_CHECK, DAIFU, DAIFA, DAISHOU, RECEIVED
}
