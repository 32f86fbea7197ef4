/*
 * Computes a transfer fee as the amount times the shared rate, formatted as a string and never
 * below the minimum unless it is exactly zero.
 */
package com.talrania.app.consts

import com.talrania.app.msg.util.XLog
import com.talrania.app.util.Utils

val min_trans_fee = 0.01

/**
 * 根据金额获取手续费
 */
fun getTransFee(money:Double):String{
    val fee = money * TransactionFeesRate.transactionFeesRate
    return if (fee > min_trans_fee){
        Utils.formatMoney(fee)
    }else{
        XLog.e("xxxxxxxxxxxxxxxxx", "手续费 fee= $fee")
        // A rate of 0.006 on 1.0 gives 0.006, which returns "0.01"; a zero rate returns "0.0".
        if (fee == 0.toDouble()){
            fee.toString()
        }else  min_trans_fee.toString()

    }
}
