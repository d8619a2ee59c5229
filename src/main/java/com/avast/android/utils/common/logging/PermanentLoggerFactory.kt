/*
 * Builds a file logger from the outer logger's permanentConfig when invoked, and returns null
 * while that config is unset.
 */
package com.avast.android.utils.common.logging

import com.avast.android.utils.logging.FileAlfLogger

internal class PermanentLoggerFactory(private val outer: DebugFileLogger) : Function0<FileAlfLogger?> {
    override fun invoke(): FileAlfLogger? {
        return outer.permanentConfig?.let {
            FileAlfLogger(it)
        }
    }
}
