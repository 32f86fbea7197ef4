/*
 * Immutable record with image addresses, font color, numeric id and sequence, and timestamps kept
 * as strings.
 */
package com.talrania.app.bean

data class ProductManager(
    val appImgAddress: String,
    val createTime: String,
    val fontColor: String,
    val id: Int,
    val operateType: String,
    val pcImgAddress: String,
    val sequenceId: Int,
    val updateTime: String
)
