/*
 * Defines what every logger registered with Alf must implement: a level filter, plus two methods
 * per level, one without a throwable and one with the throwable placed before the message. Alf's
 * coreLogger implements this interface too, asking isLoggable first and then forwarding to each
 * registered logger.
 */
package com.avast.android.logging

import com.avast.android.logging.debug_flag.DebugFlag

/**
 * Logger interface for creating loggers for Alf.
 */
interface AlfLogger : DebugFlag {

    /**
     * Each level carries a single-letter code. ASSERT and NONE exist only as values; none of the
     * logging methods below is named after them.
     */
    enum class Level(val logLetter: Char) {
        VERBOSE('V'), DEBUG('D'), INFO('I'), WARN('W'), ERROR('E'), ASSERT('A'), NONE('N');
    }

    /**
     * Returns if logger is loggable for specific level and tag and with possible specified [Throwable].
     *
     * @param messageLevel which [Level] of logging are we asking for.
     * @param tag tag of given logger.
     * @param throwable throwable which might contain additional information for logging.
     * @return false if not loggable, otherwise true.
     */
    fun isLoggable(messageLevel: Level, tag: String, throwable: Throwable?): Boolean

    fun verbose(tag: String, message: String?)

    fun verbose(tag: String, throwable: Throwable?, message: String?)

    fun debug(tag: String, message: String?)

    fun debug(tag: String, throwable: Throwable?, message: String?)

    fun info(tag: String, message: String?)

    fun info(tag: String, throwable: Throwable?, message: String?)

    fun warn(tag: String, message: String?)

    fun warn(tag: String, throwable: Throwable?, message: String?)

    fun error(tag: String, message: String?)

    fun error(tag: String, throwable: Throwable?, message: String?)

    fun wtf(tag: String, message: String?)

    fun wtf(tag: String, throwable: Throwable?, message: String?)

}
