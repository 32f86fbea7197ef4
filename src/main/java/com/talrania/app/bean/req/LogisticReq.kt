/*
 * Holds a single logistics-ID string as an immutable request value.
 */
package com.talrania.app.bean.req

data class LogisticReq(
    val logisticsIds: String
)
