/*
 * Property delegate that keeps a String extra on an Intent, keyed by the given key or, when none
 * is given, the property's name.
 */
package com.melrovan.commonlib.ext

import android.content.Intent
import kotlin.reflect.KProperty

/**
 * 信息传递扩展需要用到的委托类
 *
 *
 */
class IntentExtraString(private val key: String? = null) {
    private fun KProperty<*>.getExtraName(): String {
        return key ?: name
    }

    /**
     * Reads null when the extra is missing.
     */
    operator fun getValue(intent: Intent, property: KProperty<*>): String? {
        return intent.getStringExtra(property.getExtraName())
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, value: String?) {
        intent.putExtra(property.getExtraName(),
                value)
    }

}
