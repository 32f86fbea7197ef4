/*
 * View, text, list and toast helpers written as extensions. Toasts use BaseApplication's context,
 * so they need no activity, and they skip null or empty messages. Prices go through BigDecimal, so
 * the rounding to two decimals happens in decimal.
 */
package com.melrovan.commonlib.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melrovan.commonlib.base.BaseApplication
import java.math.BigDecimal

fun View.isShow(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * The lambda runs once, at the time of the call; a later change in its result does not change the
 * visibility.
 */
fun View.goneIf(condition: () -> Boolean) {
    visibility = if (condition()) View.GONE else View.VISIBLE
}

/** Click listener that drops a second click within 500 ms. */
fun <T : View> T.clickSingle(block: (T) -> Unit) {
    // Each clickSingle call has its own last time, captured by its listener, so the 500 ms window
    // applies per view; the first click always passes because last starts at 0.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Example: clicks at 1000, 1300 and 1600 ms run the block at 1000 and 1600; the click at
        // 1300 comes only 300 ms after the last run.
        if (now - last >= 500) {
            last = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

fun Context.getCompactColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getCompactDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun ImageView.loadUrl(url: String?) {
    // Glide.with(this) ties the load to the lifecycle of the view's host, and into() replaces an
    // earlier load on the same view, which matters for recycled list items.
    Glide.with(this).load(url).into(this)
}

/** "¥" and the amount with two decimals; a text that is no number is shown as it is. */
fun TextView.setPrice(price: String?) {
    val value = price?.toBigDecimalOrNull()
    // Examples: "12.5" shows "¥12.50", "3.456" rounds half up to "¥3.46", "abc" shows "¥abc", and
    // null shows "¥" alone.
    text = "¥" + (value?.setScale(2, BigDecimal.ROUND_HALF_UP)?.toPlainString() ?: (price ?: ""))
}

/**
 * Goes through Double.toString: 1.005 becomes the text "1.005" and then "¥1.01", and 1.0E7 still
 * parses and shows "¥10000000.00".
 */
fun TextView.setPrice(price: Double) = setPrice(price.toString())

/** Vertical list with the given adapter. */
fun RecyclerView.bindAdapter(adapter: RecyclerView.Adapter<*>) {
    // Each call sets a new LinearLayoutManager, vertical by default, replacing any manager set
    // before.
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}

fun Any.logD(message: String) {
    Log.d(javaClass.simpleName, message)
}

fun toast(message: String?) {
    // Null or empty shows nothing, so callers can pass an exception message as it is.
    if (message.isNullOrEmpty()) return
    Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show()
}

fun toast(@StringRes id: Int) = toast(BaseApplication.getContext().getString(id))
