/*
 * Routes every log call through one shared coreLogger, which passes each call on to all registered
 * AlfLogger instances. Companion functions take a nullable tag, resolve it against defaultTag and
 * globalPrefix, and forward only when coreLogger.isLoggable reports that some logger accepts.
 * Instances carry a fixed tag and build their messages with String.format before forwarding.
 * Loggers must be registered with addLogger before anything is emitted: with an empty set,
 * isLoggable is false and each forwarding loop has nothing to call.
 */
package com.avast.android.logging

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Alf base class that allows easy inheritance of Alf logger.
 *
 * @param tag Tag for this logger.
 */
open class Alf constructor(
    private val tag: String
) {

    companion object {

        /**
         * Prepended to every tag by withPrefix and fullTag; while it is null, tags are used as
         * given.
         */
        var globalPrefix: String? = null
            private set
        private var defaultTag = "Alf"
        private var includeLocation = false

        /**
         * Copy-on-write set, so the forwarding loops iterate a snapshot, and adding or removing
         * loggers on another thread during a log call does not throw.
         */
        val loggers: MutableSet<AlfLogger> = CopyOnWriteArraySet()

        /**
         * Resolves in two steps: a null tag falls back to defaultTag, then globalPrefix is
         * prepended if set. With prefix "App", a null tag and the initial default, the result is
         * "AppAlf".
         */
        private fun withPrefix(tag: String?): String {
            val result = (tag ?: defaultTag).let {
                globalPrefix?.plus(it) ?: return@let it
            }

            return result
        }

        /**
         * Create a copy of current [Alf.loggers].
         * @return A set that contains current loggers.
         */
        fun copyLoggers(): MutableSet<AlfLogger> {
            // A HashSet snapshot: later changes to loggers are not reflected in it, and changing
            // it does not change the registered loggers.
            return HashSet(loggers)
        }

        /**
         * Set default tag for logging.
         *
         * @param tag tag for logging.
         */
        fun setDefaultTag(tag: String) {
            // Checked the same way as constructor tags before it replaces the fallback used for
            // null tags.
            LoggingUtils.checkTagNotEmpty(tag)
            Companion.defaultTag = tag
        }

        fun verbose(tag: String?, message: String?) {
            // The isLoggable check comes before forwarding so nothing is dispatched when no logger
            // accepts the level; every companion level function follows this pattern.
            withPrefix(tag).run {
                val nonNullTag = this
                if (coreLogger.isLoggable(AlfLogger.Level.VERBOSE, nonNullTag, null)) {
                    coreLogger.verbose(nonNullTag, message)
                }
            }
        }

        fun verbose(tag: String?, message: String?, ex: Throwable?) {
            withPrefix(tag).run {
                val nonNullTag = this
                if (coreLogger.isLoggable(AlfLogger.Level.VERBOSE, nonNullTag, ex)) {
                    coreLogger.verbose(nonNullTag, ex, message)
                }
            }
        }

        fun warn(tag: String?, message: String?) {
            withPrefix(tag).run {
                val nonNullTag = this
                if (coreLogger.isLoggable(AlfLogger.Level.WARN, nonNullTag, null)) {
                    coreLogger.warn(nonNullTag, message)
                }
            }
        }

        fun addLogger(logger: AlfLogger) {
            // If coreLogger were added, its forwarding loop would call itself and recurse without
            // end.
            require(logger !== coreLogger) { "Cannot add coreLogger into itself." }
            // Loggers are compared by runtime class, not by instance, so a second object of an
            // already registered class is rejected even if it is configured differently.
            require(loggers.none { logger.javaClass == it.javaClass }) {
                "Must not contain more than one logger of the same class!"
            }
            loggers.add(logger)
        }

        fun debug(tag: String?, message: String?) {
            withPrefix(tag).run {
                val nonNullTag = this
                if (coreLogger.isLoggable(AlfLogger.Level.DEBUG, nonNullTag, null)) {
                    coreLogger.debug(nonNullTag, message)
                }
            }
        }

        fun warn(tag: String?, message: String?, throwable: Throwable?) {
            withPrefix(tag).run {
                val nonNullTag = this
                if (coreLogger.isLoggable(AlfLogger.Level.WARN, nonNullTag, throwable)) {
                    coreLogger.warn(nonNullTag, throwable, message)
                }
            }
        }

        fun debug(tag: String?, message: String?, throwable: Throwable?) {
            withPrefix(tag).run {
                val nonNullTag = this
                if (coreLogger.isLoggable(AlfLogger.Level.DEBUG, nonNullTag, throwable)) {
                    coreLogger.debug(nonNullTag, throwable, message)
                }
            }
        }

        fun error(tag: String?, message: String?) {
            withPrefix(tag).run {
                val nonNullTag = this
                if (coreLogger.isLoggable(AlfLogger.Level.ERROR, nonNullTag, null)) {
                    coreLogger.error(nonNullTag, message)
                }
            }
        }

        fun info(tag: String?, message: String?) {
            withPrefix(tag).run {
                val nonNullTag = this
                if (coreLogger.isLoggable(AlfLogger.Level.INFO, nonNullTag, null)) {
                    coreLogger.info(nonNullTag, message)
                }
            }
        }

        fun error(tag: String?, message: String?, throwable: Throwable?) {
            withPrefix(tag).run {
                val nonNullTag = this
                if (coreLogger.isLoggable(AlfLogger.Level.ERROR, nonNullTag, throwable)) {
                    coreLogger.error(nonNullTag, throwable, message)
                }
            }
        }

        /**
         * Method removes specified logger. The tree must be previously added.
         * @param logger A logger to be removed.
         */
        fun removeLogger(logger: AlfLogger?) {
            // The cast allows null to be passed to remove; null, or a logger that was never
            // registered, makes remove return false, and require then throws
            // IllegalArgumentException.
            @Suppress("UNCHECKED_CAST")
            require((loggers as MutableCollection<AlfLogger?>).remove(logger)) {
                "Cannot removeLogger tree which was not added: $logger"
            }
        }

        /**
         * The core logger that forwards every call to all added loggers.
         */
        val coreLogger: AlfLogger = object : AlfLogger {
            // False when no logger is registered; true only when every registered logger reports
            // itself enabled.
            override val isEnabled: Boolean
                get() = loggers.isNotEmpty() && loggers.all { it.isEnabled }

            override fun isLoggable(messageLevel: AlfLogger.Level, tag: String, throwable: Throwable?): Boolean {
                // True as soon as one logger accepts. The forwarding methods below do not repeat
                // this check per logger, so every registered logger receives the call.
                return loggers.any { it.isLoggable(messageLevel, tag, throwable) }
            }

            override fun debug(tag: String, message: String?) {
                loggers.forEach { it.debug(tag, message) }
            }

            override fun debug(tag: String, throwable: Throwable?, message: String?) {
                loggers.forEach { it.debug(tag, throwable, message) }
            }

            override fun info(tag: String, message: String?) {
                loggers.forEach { it.info(tag, message) }
            }

            override fun info(tag: String, throwable: Throwable?, message: String?) {
                loggers.forEach { it.info(tag, throwable, message) }
            }

            override fun warn(tag: String, message: String?) {
                loggers.forEach { it.warn(tag, message) }
            }

            override fun warn(tag: String, throwable: Throwable?, message: String?) {
                loggers.forEach { it.warn(tag, throwable, message) }
            }

            override fun error(tag: String, message: String?) {
                loggers.forEach { it.error(tag, message) }
            }

            override fun error(tag: String, throwable: Throwable?, message: String?) {
                loggers.forEach { it.error(tag, throwable, message) }
            }

            override fun verbose(tag: String, message: String?) {
                loggers.forEach { it.verbose(tag, message) }
            }

            override fun verbose(tag: String, throwable: Throwable?, message: String?) {
                loggers.forEach { it.verbose(tag, throwable, message) }
            }

            override fun wtf(tag: String, message: String?) {
                loggers.forEach { it.wtf(tag, message) }
            }

            override fun wtf(tag: String, throwable: Throwable?, message: String?) {
                loggers.forEach { it.wtf(tag, throwable, message) }
            }
        }
    }

    /**
     * Frame index into a trace captured inside formatMessage. Element 0 is formatMessage, 1 is the
     * Alf method that called it, and 2 is the code that called that method.
     */
    private var stackDepth = 2

    init {
        LoggingUtils.checkTagNotEmpty(tag)
    }

    private fun formatMessage(format: String, vararg args: Any?): String {
        // Formatting runs only when arguments are given, so a bare message like "100% done" passes
        // through untouched instead of being parsed as a format string.
        val message = if (args.isNotEmpty()) String.format(format, *args) else format
        // When includeLocation is set, the Exception built here supplies the stack trace from
        // which callerLocation picks the frame at stackDepth.
        return if (includeLocation) {
            "${callerLocation(Exception())}: $message"
        } else {
            message
        }
    }

    private fun fullTag(): String {
        // Uses the constructor tag, which is non-null, so defaultTag plays no part here; only
        // globalPrefix is prepended.
        return globalPrefix?.plus(this.tag) ?: this.tag
    }

    open fun warn(format: String, vararg args: Any?) {
        // The format-style methods do not consult isLoggable, so the message is always formatted
        // and then forwarded, even when every logger would decline that level.
        coreLogger.warn(fullTag(), formatMessage(format, *args))
    }

    open fun wtf(throwable: Throwable?, format: String, vararg args: Any?) {
        coreLogger.wtf(fullTag(), throwable, formatMessage(format, *args))
    }

    open fun debug(format: String, vararg args: Any?) {
        coreLogger.debug(fullTag(), formatMessage(format, *args))
    }

    open fun info(throwable: Throwable?, format: String, vararg args: Any?) {
        coreLogger.info(fullTag(), throwable, formatMessage(format, *args))
    }

    open fun warn(throwable: Throwable?, format: String, vararg args: Any?) {
        coreLogger.warn(fullTag(), throwable, formatMessage(format, *args))
    }

    /**
     * The lazy variants check isLoggable first and call messageProducer only when at least one
     * logger accepts the level. They skip formatMessage, so no caller location is added.
     */
    open fun verboseLazy(messageProducer: () -> String) {
        val tag = fullTag()
        if (coreLogger.isLoggable(AlfLogger.Level.VERBOSE, tag, null)) {
            coreLogger.verbose(tag, messageProducer())
        }
    }

    open fun error(throwable: Throwable?, format: String, vararg args: Any?) {
        coreLogger.error(fullTag(), throwable, formatMessage(format, *args))
    }

    open fun warnLazy(messageProducer: () -> String) {
        val tag = fullTag()
        if (coreLogger.isLoggable(AlfLogger.Level.WARN, tag, null)) {
            coreLogger.warn(tag, messageProducer())
        }
    }

    open fun debug(throwable: Throwable?, format: String, vararg args: Any?) {
        coreLogger.debug(fullTag(), throwable, formatMessage(format, *args))
    }

    open fun errorLazy(messageProducer: () -> String) {
        val tag = fullTag()
        if (coreLogger.isLoggable(AlfLogger.Level.ERROR, tag, null)) {
            coreLogger.error(tag, messageProducer())
        }
    }

    open fun infoLazy(messageProducer: () -> String) {
        val tag = fullTag()
        if (coreLogger.isLoggable(AlfLogger.Level.INFO, tag, null)) {
            coreLogger.info(tag, messageProducer())
        }
    }

    open fun errorLazy(throwable: Throwable?, messageProducer: () -> String) {
        val tag = fullTag()
        if (coreLogger.isLoggable(AlfLogger.Level.ERROR, tag, throwable)) {
            coreLogger.error(tag, throwable, messageProducer())
        }
    }

    open fun debugLazy(messageProducer: () -> String) {
        val tag = fullTag()
        if (coreLogger.isLoggable(AlfLogger.Level.DEBUG, tag, null)) {
            coreLogger.debug(tag, messageProducer())
        }
    }

    open fun info(format: String, vararg args: Any?) {
        coreLogger.info(fullTag(), formatMessage(format, *args))
    }

    open fun verbose(throwable: Throwable?, format: String, vararg args: Any?) {
        coreLogger.verbose(fullTag(), throwable, formatMessage(format, *args))
    }

    open fun verbose(format: String, vararg args: Any?) {
        coreLogger.verbose(fullTag(), formatMessage(format, *args))
    }

    open fun wtf(format: String, vararg args: Any?) {
        coreLogger.wtf(fullTag(), formatMessage(format, *args))
    }

    open fun error(format: String, vararg args: Any?) {
        coreLogger.error(fullTag(), formatMessage(format, *args))
    }

    /**
     * Returns the location of the caller. The class is with only the simple class name, the method,
     * and the line number.
     *
     * @param ex The throwable that we capture the stacktrace from.
     * @return Returns the location of the caller.
     */
    open fun callerLocation(ex: Throwable): String {
        val trace = ex.stackTrace
        // A trace without a frame at stackDepth yields an empty string: three frames are needed,
        // and two give "".
        if (trace != null && stackDepth < trace.size) {
            val curStackTrace = trace[stackDepth]
            val className = curStackTrace.className
            // lastIndexOf returns -1 when there is no dot, so dotPos becomes 0 and the whole name
            // is kept. For "com.example.Foo", dotPos is 12 and the short name is "Foo".
            val dotPos = className.lastIndexOf('.') + 1
            // A name ending in a dot would leave nothing after it, so the full name is kept
            // instead.
            val shortClassName = if (className.length > dotPos) {
                className.substring(dotPos)
            } else {
                className
            }
            // Produces text like "Foo.bar:42": the short class name, the method name and the line
            // number of the chosen frame.
            return "$shortClassName.${curStackTrace.methodName}:${curStackTrace.lineNumber}"
        }
        return ""
    }
}
