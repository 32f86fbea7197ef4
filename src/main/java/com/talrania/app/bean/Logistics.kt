/*
 * One logistics entry pairing a time string with its content.
 */
package com.talrania.app.bean

data class Logistics(
    val time:String,          //时间
    val content:String       //内容
)
