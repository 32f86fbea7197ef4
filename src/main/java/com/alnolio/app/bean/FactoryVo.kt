/*
 * Factory summary holder; its lists default to empty for each instance and accept null entries.
 */
package com.alnolio.app.bean

data class FactoryVo(
    var id : String? = "",
    var cityList : MutableList<String?> = mutableListOf(),
    var categoryList : MutableList<String?> = mutableListOf(),
    var name: String? = "",
    var image: String? = "",
)
