/*
 * Baidu platform identifiers: an app key and a related schema string.
 */
package com.talrania.app.consts

const val BAIDU_APPKEY = "YOUR_BAIDU_APPKEY"

const val  BAIDU_SCHEMA = "mtjYOUR_BAIDU_APPKEY"
