/*
 * Shows the given exception's message to the user as a toast.
 */
package com.talrania.app.discount

import com.melrovan.commonlib.ext.toast

/**
 * 弹出错误提示
 */
internal fun updateSupplierError(it: Exception) {
    toast(it.message)
}
