/*
 * A stored-token lookup and two small String checks.
 */
package com.melrovan.commonlib.ext

import com.melrovan.commonlib.component.PreferenceUtils

val token: String?
    get() {
        val userToken = PreferenceUtils.getString("token", "")
        // An empty stored value, including the missing-key default, becomes null.
        return if (userToken.isNotEmpty()) userToken else null
    }

fun String.isPhone() = this.startsWith("1") && this.trim().length == 11
fun String?.string2Boolean() = this != null && this == "Y"
