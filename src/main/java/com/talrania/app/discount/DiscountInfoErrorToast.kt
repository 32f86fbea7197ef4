/*
 * Shows an exception's message as a toast when loading discount info fails.
 */
package com.talrania.app.discount

import com.melrovan.commonlib.ext.toast

fun showDiscountInfoError(e: Exception) = toast(e.message)
