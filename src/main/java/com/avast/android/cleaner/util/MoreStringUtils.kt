/*
 * Two nulls count as equal, one null never does, and otherwise equals decides.
 */
package com.avast.android.cleaner.util

object MoreStringUtils {
    fun equalsNullSafe(a: CharSequence?, b: CharSequence?): Boolean {
        return if (a != null && b != null) {
            a == b
        } else {
            a == null && b == null
        }
    }
}
