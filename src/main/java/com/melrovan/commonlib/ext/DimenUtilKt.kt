/*
 * Converts between dp or sp and pixels using density for dp and scaledDensity for sp; the View
 * overloads delegate to their context.
 */
package com.melrovan.commonlib.ext

import android.content.Context
import android.view.View

/**
 * Adding 0.5f before toInt rounds positive values to nearest: density 2.75 and 10dp give 27.5 +
 * 0.5 = 28.0, so 28.
 */
fun Context.dp(value: Int): Int = (resources.displayMetrics.density * value + 0.5f).toInt()

fun Context.dp(value: Float): Int = (resources.displayMetrics.density * value + 0.5f).toInt()
fun Context.sp(value: Int): Int = (resources.displayMetrics.scaledDensity * value + 0.5f).toInt()
fun Context.sp(value: Float): Int = (resources.displayMetrics.scaledDensity * value + 0.5f).toInt()


fun Context.px2dp(px: Int): Float = px / resources.displayMetrics.density

fun Context.px2sp(px: Int): Float = px / resources.displayMetrics.scaledDensity


fun View.dp(value: Int): Int = context.dp(value)
fun View.dp(value: Float): Int = context.dp(value)
fun View.sp(value: Int): Int = context.sp(value)
fun View.sp(value: Float): Int = context.sp(value)


fun View.px2dp(px: Int): Float = context.px2dp(px)
fun View.px2sp(px: Int): Float = context.px2sp(px)
