/*
 * Turns create and delete events for the debug file's name into starting and stopping the assigned
 * DebugFileLogger, and ignores events for any other file name.
 */
package com.avast.android.utils.common.logging

import android.os.FileObserver
import com.avast.android.utils.LH
import java.io.File

/**
 * Abstraction around debug file observer
 */
 class DebugFileObserver protected constructor() : FileObserver(null as File?) {
    override fun onEvent(event: Int, fileName: String?) {

        if (logger.debugFile.name == fileName) {
            when (event) {
                CREATE -> {
                    LH.logger.info("Forced debug file logging.")
                    logger.startLogging()
                }
                DELETE -> {
                    LH.logger.info("Disabled debug file logging.")
                    logger.stopLogging()
                }
            }
        }
    }

    /**
     * Must be assigned before the first event arrives, or onEvent throws
     * UninitializedPropertyAccessException.
     */
    lateinit var logger: DebugFileLogger
}
