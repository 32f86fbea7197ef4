package com.melrovan.commonlib.component

import android.util.Log
import java.util.Locale

/**
 * All members live in the companion; the init block throws, so even a reflective instantiation
 * fails.
 */
class LogUtilsKt private constructor() {
    init {
        throw UnsupportedOperationException(javaClass.simpleName + " cannot be instantiated")
    }

    companion object {
        private const val APP_TAG = "NALA_"
        fun e(tag: String, message: String) {
            Log.e(tag, message)
        }

        /**
         * A null message is dropped without logging anything.
         */
        fun d(tag: String, message: String?) {
            if (message == null) return
            Log.d(tag, message)
        }

        fun i(tag: String, message: String?) {
            if (message == null) return
            Log.i(tag, message)
        }

        /**
         * These overloads must call buildMessage directly so the frame it reads stays the
         * caller's.
         */
        fun i(message: String) {
            Log.i(buildTag(APP_TAG), buildMessage(message))
        }

        fun d(message: String) {
            Log.d(buildTag(APP_TAG), buildMessage(message))
        }

        fun e(message: String) {
            Log.e(buildTag(APP_TAG), buildMessage(message))
        }

        private val sCachedTag: HashMap<String, String> = HashMap()
        /**
         * Example: tag "NALA_" gives "|NALA_|", tag "X" gives "|NALA__X|".
         */
        @Synchronized
        private fun buildTag(tag: String): String? {
            // Tag includes Tag and thread name.
            val tagKey = String.format(Locale.US, "%s@%s", tag, Thread.currentThread().name)
            if (!sCachedTag.containsKey(tagKey)) {
                if (APP_TAG == tag) {
                    sCachedTag[tagKey] = String.format(Locale.US, "|%s|", tag)
                } else {
                    sCachedTag[tagKey] = String.format(Locale.US, "|%s_%s|", APP_TAG, tag)
                }
            }
            return sCachedTag[tagKey]
        }

        /**
         * Build a message with the caller's stack information.
         *
         *
         * Format is "%s.%s(%s:%d) %s", className, methodName, fileName, lineNumber,
         * message.
         * It will used to output to Logcat.
         *
         * @param message The message content.
         * @return The message with format, or only the message if the stack is too shallow.
         */
        private fun buildMessage(message: String): String {
            var msg = message
            // Call the function  must depth one level, if need the original
            // line, the index as follows "[5]". If increase one level or reduce one level,
            // the index should be changed [4]
            val stackTraces = Thread.currentThread().stackTrace
            if (stackTraces != null && stackTraces.size >= 5) {
                val stackTrace = stackTraces[5]
                // Example: frame com.a.Foo.bar at Foo.kt:12 gives "Foo.bar(Foo.kt:12) message". A
                // class name without a dot is kept whole, since lastIndexOf returns -1.
                msg = String.format(
                    Locale.US, "%s.%s(%s:%d) %s", stackTrace.className
                        .substring(
                            stackTrace.className.lastIndexOf(".") + 1
                        ), stackTrace.methodName, stackTrace.fileName,
                    stackTrace.lineNumber, message
                )
            }
            return msg
        }
    }
}
