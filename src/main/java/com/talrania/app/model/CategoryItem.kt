package com.talrania.app.model

/**
 * A category row: its id and name.
 */
class CategoryItem {
    @JvmField
    var cid: String? = null

    @JvmField
    var name: String? = null
}
