/*
 * Holds payment fields that Gson fills from JSON; all are nullable strings that start empty.
 */
package com.alnolio.app.bean

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "package" is mapped to mPackage because package is a Kotlin keyword.
 */
data class ChannelResp(
    var appid: String? = "",
    var noncestr: String? = "",
    @SerializedName("package")
    var mPackage: String? = "",
    var partnerid: String? = "",
    var prepayid: String? = "",
    var sign: String? = "",
    var paySign: String? = "",
    var signType: String? = "",
    var miniuser: String? = "",
    var minipath: String? = "",
    var appScheme: String? = "",
    var timestamp: String? = ""
)
