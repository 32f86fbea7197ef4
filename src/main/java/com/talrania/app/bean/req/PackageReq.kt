/*
 * Immutable pair of a count and a package ID string.
 */
package com.talrania.app.bean.req

data class PackageReq(
    val count: Int,
    val packageId:String
)
