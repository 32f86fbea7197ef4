/*
 * Carries the same thirteen nullable address properties as AddressDetailVO, each with the same
 * defaults.
 */
package com.alnolio.app.bean

/**
 * Although the fields match, data-class equality compares the class too, so an AddressListVO never
 * equals an AddressDetailVO.
 */
data class AddressListVO(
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
