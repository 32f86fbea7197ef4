/*
 * Exception carrying an error code, message, optional JSON error body and cause. The longer
 * constructors all chain into the two-argument one and then copy their arguments into these
 * fields.
 */
package com.melrovan.commonlib.http.exception

import com.google.gson.JsonElement

class ApiException : Exception {
    var code: Int? = 0
    var msg: String? = null
    var errorModel : JsonElement? = null
    var errorCause: Throwable? = null

    constructor(detailMessage: String?, throwable: Throwable?) : super(
        detailMessage,
        throwable
    )

    constructor(code: Int, detailMessage: String?, throwable: Throwable?) : this(
        detailMessage,
        throwable
    ) {
        this.code = code
        msg = detailMessage
        errorCause = throwable
    }
    /**
     * A new Throwable is passed as cause here, so errorCause is set to a non-null placeholder.
     */
    constructor(code: Int, msg : String) : this(code, msg, Throwable()) {
        this.code = code
        this.msg = msg
    }
    constructor( code: Int, msg: String, error : JsonElement? ) : this(code, msg, Throwable()) {
        this.code = code
        this.msg = msg
        this.errorModel = error
    }


    fun msg(msg : String){
        this.msg = msg
    }

    fun code(code: Int){
        this.code = code
    }
}
