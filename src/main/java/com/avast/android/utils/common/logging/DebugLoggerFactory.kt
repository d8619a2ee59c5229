/*
 * Lazy initializer for the debug logger that builds a file logger from the current debugConfig, or
 * returns null when none is set.
 */
package com.avast.android.utils.common.logging

import com.avast.android.utils.logging.FileAlfLogger

internal class DebugLoggerFactory(private val outer: DebugFileLogger) : Function0<FileAlfLogger?> {
    override fun invoke(): FileAlfLogger? {
        return outer.debugConfig?.let { FileAlfLogger(it) }
    }
}
