/*
 * Shows the given exception's message as a toast for errors while loading orders.
 */
package com.talrania.app.discount

import com.melrovan.commonlib.ext.toast

fun showOrdersError(e: Exception) = toast(e.message)
