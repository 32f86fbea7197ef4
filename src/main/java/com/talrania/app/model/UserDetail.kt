package com.talrania.app.model

/**
 * Member detail as the server sends it; only the area is read.
 */
class UserDetail {
    var area: String? = null
}
