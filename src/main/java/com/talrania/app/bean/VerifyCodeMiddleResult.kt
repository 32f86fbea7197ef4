/*
 * Immutable holder of four non-null strings: scene id, certify id, device token and data.
 */
package com.talrania.app.bean

data class VerifyCodeMiddleResult(
    val sceneId: String,
    val certifyId: String,
    val deviceToken: String,
    val data: String
)
