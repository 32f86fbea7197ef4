/*
 * Callback contract used to return results of payment and order network requests.
 */
package com.talrania.app.pay

interface IKtNetToJava {

    fun reqError(it: Any?, tag: Int)

    fun bindPayResponseData(it: Any?, tag: Int)

    fun onFinish(tag: Int)

}
