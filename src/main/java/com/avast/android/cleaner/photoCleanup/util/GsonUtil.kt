/*
 * Shares one Gson instance through a static accessor for Java and Kotlin callers.
 */
package com.avast.android.cleaner.photoCleanup.util

import com.google.gson.Gson

class GsonUtil {
    companion object {
        private val gson = Gson()

        @JvmStatic
        fun getGson() = gson
    }
}
