/*
 * Callback for a changed money total; onMoneyChange defaults to doing nothing.
 */
package com.talrania.app.widget

interface TotalMoneyCallBack {
    fun onMoneyChange(money: Double) {}
}
