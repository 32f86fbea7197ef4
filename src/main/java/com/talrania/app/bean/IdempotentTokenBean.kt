/*
 * Holds one idempotency token string as an immutable value.
 */
package com.talrania.app.bean

data class IdempotentTokenBean(
    val idempotentToken: String
)
