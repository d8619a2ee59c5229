/*
 * Builds one text block that lists every live thread, with a line for the thread followed by its
 * indented stack frames.
 */
package com.avast.android.cleaner.core.errorhandling

class DebugDataProvider {

    @Suppress("MagicNumber")
    fun dumpAllStackTraces(): String {
        val sb = StringBuilder()
        for ((key, value) in Thread.getAllStackTraces()) {
            sb.append("\n " + key + "\n")
            for (element in value) {
                sb.append("   " + element + "\n")
            }
        }
        return sb.toString()
    }
}
