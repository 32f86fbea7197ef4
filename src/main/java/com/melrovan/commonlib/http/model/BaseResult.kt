/*
 * Generic result wrapper holding a code, message, success flag, record count, typed model and raw
 * JSON error body.
 */
package com.melrovan.commonlib.http.model

import com.google.gson.JsonElement

open class BaseResult<T> {
    val code: String = ""
    val message: String = ""
    var success: Boolean = false
        private set
    var totalRecord: Int = 0
        private set
    var model: T? = null
    var errorModel : JsonElement? = null
}
