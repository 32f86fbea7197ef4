/*
 * Pairs an id and a mutable checked flag with a list of remote-model Sku objects, not this
 * package's Sku.
 */
package com.talrania.app.bean.req

data class Package(
    val id: String,
    var packageChecked: Boolean,
    val skuList: List<com.talrania.app.model.remote.Sku>

)
