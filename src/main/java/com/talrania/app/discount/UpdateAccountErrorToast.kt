/*
 * Toasts the exception's message; the update-account request calls it on the main dispatcher.
 */
package com.talrania.app.discount

import com.melrovan.commonlib.ext.toast

fun showUpdateAccountError(e: Exception) {
    toast(e.message)
}
