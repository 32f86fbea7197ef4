/*
 * Holds one mutable address record: receiver, mobile, postal code, location, province, city and
 * area fields, and an isDefault integer flag.
 */
package com.alnolio.app.bean

/**
 * Every property has a default, an empty string or -1 for isDefault, so the class can be built
 * with no arguments.
 */
data class AddressDetailVO(
    var address: String? = "",
    var area: String? = "",
    var areaDesc: String? = "",
    var city: String? = "",
    var cityDesc: String? = "",
    var id: String? = "",
    var isDefault: Int? = -1,
    var location: String? = "",
    var mobile: String? = "",
    var postCode: String? = "",
    var province: String? = "",
    var provinceDesc: String? = "",
    var receiver: String? = ""
)
