/*
 * Holds display label and state key pairs, label first, and finds a label by its key.
 */
package com.talrania.app.model

/**
 * 形式状态的映射
 */

/**
 * Pair<value,key>
 * */

val orderStateEnumEnum = arrayOf(
        Pair("售后中","REFUNDAPPLYING"),
        Pair("平台拒绝退款","REJECTED"),
        Pair("退款中","REFUNDING"),
        Pair("退款退货完成","REFUNDED"),
        Pair("售后中","REFUND")
)

fun Array<Pair<String, String>>.findKey(key:String):String{
    var value = ""
    forEach {
        if (it.second == key){
            value = it.first
            // Returns on the first pair whose key matches, so later pairs are never checked.
            return value
        }
    }
    return value
}
