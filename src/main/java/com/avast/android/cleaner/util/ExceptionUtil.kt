/*
 * Trims the top of an exception's stack trace: the frames of the given classes (for example the
 * logging callback that created the exception) are dropped up to the first frame of another class.
 */
package com.avast.android.cleaner.util

object ExceptionUtil {
    fun trimStackTrace(throwable: Throwable, vararg classes: Class<*>) {
        val names = classes.map { it.name }
        val trace = throwable.stackTrace
        // Inner and anonymous classes (Name$1) count as their outer class.
        val first = trace.indexOfFirst { frame -> names.none { frame.className == it || frame.className.startsWith("$it$") } }
        if (first > 0) {
            throwable.stackTrace = trace.copyOfRange(first, trace.size)
        }
    }
}
