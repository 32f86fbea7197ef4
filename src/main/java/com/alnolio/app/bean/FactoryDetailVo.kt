/*
 * Factory detail holder nesting a CustomerServiceVO and a SimpleBrandVO list; the defaults create
 * new lists and a new contact object for each instance, and brandList is typed as a read-only
 * List.
 */
package com.alnolio.app.bean

import com.talrania.app.msg.bean.CustomerServiceVO
import com.talrania.app.msg.bean.SimpleBrandVO

data class FactoryDetailVo(
    var factoryName : String?="",
    var factoryImage: String?="",
    var factoryRotation: String?="",
    var cityList: MutableList<String?> = mutableListOf(),
    var categoryList: MutableList<String?> = mutableListOf(),
    var introduction : String? = "",
    var customerServiceVO: CustomerServiceVO = CustomerServiceVO(),
    var brandList: List<SimpleBrandVO?> = mutableListOf()

)
