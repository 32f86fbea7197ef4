/*
 * Helpers that build an explicit Intent for the class T, let the caller's lambda add extras, then
 * either return it or start it from an Activity, Fragment, Context or View. Each function is
 * inline with a reified type parameter, so T::class.java is resolved at the call site and no Class
 * argument is passed.
 */
package com.melrovan.commonlib.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

/**
 * @param extra 给我们的Intent扩展的参数
 *
 * extra = {
 *    it.putExtra("Key","Value")
 * }
 */
inline fun <reified T : Context> Context.getIntent(extra: (Intent) -> Unit): Intent {
    val intent = Intent(this, T::class.java)
    extra(intent)
    return intent
}

/**
 * 扩展函数
 *
 * @param extra 给我们的Intent扩展的参数
 *
 * extra = {
 *    it.putExtra("Key","Value")
 * }
 */
inline fun <reified T : Activity> Activity.startKtxActivity(extra: (Intent) -> Unit) {
    val intent = Intent(this, T::class.java)
    extra(intent)
    startActivity(intent)
}

/**
 * Returns null without calling extra when the fragment has no attached activity; otherwise the
 * activity is only the Intent's context and the fragment's own startActivity launches it.
 */
inline fun <reified T : Activity> Fragment.startKtxActivity(
    extra: (Intent) -> Unit
) =
        activity?.let {
            val intent = Intent(it, T::class.java)
            extra(intent)
            startActivity(intent)
        }

/**
 * 扩展函数
 *
 * @param extra 给我们的Intent扩展的参数
 *
 * extra = {
 *    it.putExtra("Key","Value")
 * }
 */
inline fun <reified T : Activity> Context.startKtxActivity(extra: (Intent) -> Unit) {
    val intent = Intent(this, T::class.java)
    extra(intent)
    startActivity(intent)
}

/**
 * 扩展函数
 *
 * @param extra 给我们的Intent扩展的参数
 *
 * extra = {
 *    it.putExtra("Key","Value")
 * }
 */
inline fun <reified T : Activity> View.startKtxActivity(
        crossinline extra: (Intent) -> Unit
) {
    // Only installs a click listener; a fresh Intent is built on every click, which is why extra
    // must be crossinline.
    setOnClickListener {
        val intent = Intent(context, T::class.java)
        extra.invoke(intent)
        context.startActivity(intent)
    }
}

/**
 * 扩展函数
 *
 * @param extra 给我们的Intent扩展的参数
 *
 * extra = {
 *    it.putExtra("Key","Value")
 * }
 */
inline fun <reified T : Activity> Activity.startKtxActivityForResult(
        extra: (Intent) -> Unit,
        requestCode: Int
) {
    val intent = Intent(this, T::class.java)
    extra(intent)
    startActivityForResult(intent, requestCode)
}
