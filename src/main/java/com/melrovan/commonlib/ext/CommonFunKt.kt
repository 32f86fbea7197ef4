/*
 * Plain top-level functions that each hand their first argument to the matching receiver extension
 * and return its result. Since they only delegate, behaviour such as price formatting, skipping
 * empty toasts and checking the envelope is that of the extension called.
 */
package com.melrovan.commonlib.ext

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.melrovan.commonlib.http.model.BaseResult
import io.reactivex.Observable

// The call forms of the extensions in ViewExtensKt/CommonExtensKt/RxExtensKt that take the
// receiver as first argument.

fun isShow(view: View, show: Boolean) = view.isShow(show)

fun setPrice(textView: TextView, price: String?) = textView.setPrice(price)

fun setPrice(textView: TextView, price: Double) = textView.setPrice(price)

/**
 * The fragment's resources resolve the id, so the fragment must be attached; the toast itself is
 * shown with the application context.
 */
fun toast(fragment: Fragment, @StringRes id: Int) = toast(fragment.getString(id))

fun getCompactColor(context: Context, @ColorRes id: Int): Int = context.getCompactColor(id)

fun string2Boolean(value: String?) = value.string2Boolean()

fun logD(context: Context, message: String) {
    // The log tag is the simple class name of the context passed in, such as the activity's class
    // name.
    Log.d(context.javaClass.simpleName, message)
}

fun getToken(): String? = token

fun <T> dispatchTotal(observable: Observable<out BaseResult<T>?>): Observable<BaseResult<T>> =
    observable.dispatchTotal()

fun <T> dispatchDefault(observable: Observable<out BaseResult<T>?>): Observable<T> =
    observable.dispatchDefault()
