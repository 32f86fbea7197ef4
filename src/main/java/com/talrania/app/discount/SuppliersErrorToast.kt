/*
 * Shows the given exception's message as a toast for errors while loading suppliers.
 */
package com.talrania.app.discount

import com.melrovan.commonlib.ext.toast

fun showSuppliersError(e: Exception) = toast(e.message)
