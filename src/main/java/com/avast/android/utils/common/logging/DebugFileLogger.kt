/*
 * Switches a file-backed Alf logger on and off. startLogging adds it when logging is forced or the
 * debug file exists, and stopLogging removes it. An atomic flag makes each switch happen at most
 * once per state change.
 */
package com.avast.android.utils.common.logging

import com.avast.android.logging.Alf
import com.avast.android.utils.LH
import com.avast.android.utils.logging.FileAlfLogger
import com.avast.android.utils.logging.FileAlfLoggerConfig
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This class contains logic for enabling/disabling debug logging by detection of (non) existence of a debug file.
 */
@Deprecated("")
class DebugFileLogger {

    internal lateinit var debugFile: File
    private val loggingEnabled = AtomicBoolean(false)
    private var forced = false

    internal var debugConfig: FileAlfLoggerConfig? = null
    internal var permanentConfig: FileAlfLoggerConfig? = null

    /**
     * Built on first use from debugConfig, so debugConfig must be set before the first start or
     * stop; if it is null at that moment, the logger stays null for good.
     */
    private val debugLogger: FileAlfLogger? by lazy(DebugLoggerFactory(this))

    /**
     * Any failure while checking the file, such as a security error, counts as the file being
     * absent.
     */
    private fun isDebugFilePresent(): Boolean = runCatching {
        debugFile.exists()
    }.onFailure {
        LH.logger.warn(it, "Can't check '${debugFile.name}' file presence.")
    }.getOrDefault(false)

    internal fun startLogging() {
        // The compare-and-set lets only one of several concurrent callers start the logger.
        if ((forced || isDebugFilePresent()) &&
            loggingEnabled.compareAndSet(false, true)) {
            debugLogger?.let {
                it.start()
                Alf.addLogger(it)
            }
        }
    }

    internal fun stopLogging() {
        if (loggingEnabled.compareAndSet(true, false)) {
            debugLogger?.let {
                it.stop()
                Alf.removeLogger(it)
            }
        }
    }

    private companion object
}
