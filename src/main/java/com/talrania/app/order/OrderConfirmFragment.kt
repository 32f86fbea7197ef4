package com.talrania.app.order

/**
 * Top-level key, so it can be used without a class qualifier.
 */
const val EXTRA_ADDR_REFRESH = "extraAddrRefresh"
