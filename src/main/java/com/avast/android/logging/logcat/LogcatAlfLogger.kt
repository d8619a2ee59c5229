/*
 * Sends messages to Android logcat, and only debuggable apps can build it, which is checked once
 * at construction. Every AlfLogger call funnels into log. Log filters by priority unless the
 * delegated DebugFlag reports debug mode, joins message and stack trace, and shortens the tag
 * through an LRU cache. It then prints once, or hands texts of 4000 characters or more to
 * logChunked. Level ties Android priorities to AlfLogger levels, so log and isLoggable apply the
 * same threshold.
 */
package com.avast.android.logging.logcat

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import android.util.LruCache
import com.avast.android.logging.AlfLogger
import com.avast.android.logging.LoggingUtils
import com.avast.android.logging.common.di.ContextHolder
import com.avast.android.logging.debug_flag.DebugFlag
import com.avast.android.logging.debug_flag.SharedPrefsDebugFlag

/**
 * Logger that forwards messages to the standard Android logcat.
 *
 * Logger supports 2 modes defined by [DebugFlag]:
 * 1. Debug mode is enabled - all messages are forwarded to logcat regardless of [LogcatAlfLogger.level].
 * 2. Debug mode is disabled - messages below [LogcatAlfLogger.level] are filtered out.
 *
 * Tags are shortened to at most [MAX_TAG_LEN] characters. Messages of [MAX_MESSAGE_LEN] characters or more are split
 * into chunks, keeping the original lines intact where possible.
 *
 * @param level initial Android log level, messages below it are not logged unless debug mode is enabled
 * @param debugFlag flag deciding whether debug mode is enabled
 * @throws IllegalArgumentException if the application is not debuggable
 */
public open class LogcatAlfLogger @JvmOverloads constructor(
    level: Int = Log.WARN,
    private val debugFlag: DebugFlag = SharedPrefsDebugFlag(KEY_PREFERENCES_LOGCAT)
) : AlfLogger, DebugFlag by debugFlag {
    /**
     * Read at construction, so ContextHolder.context must already be set, as AlfInitializer.create
     * does; the init check below relies on this being declared first.
     */
    private val context: Context = ContextHolder.getContext()

    // Whether tags are shortened (and cached) before logging.
    private var enabled = true

    /**
     * The constructor integer goes through fromAndroidLevel, so an unrecognized value such as 0
     * becomes NONE; reassigning it changes filtering for later calls.
     */
    public open var level: Level = Level.fromAndroidLevel(level)

    /**
     * Maps full tags to shortened ones, keeping at most 1024 entries and evicting the least
     * recently used.
     */
    private val shortTagCache: LruCache<String, String> = LruCache(MAX_CACHED_TAGS)

    init {
        // Throws IllegalArgumentException when the app lacks the debuggable flag, so such builds
        // cannot construct this logger.
        require(isDebuggableBuild()) {
            "Cannot create LogcatAlfLogger in non-debuggable builds"
        }
    }

    @Suppress("ReturnCount")
    private fun log(priority: Int, tag: String, message: String?, throwable: Throwable?) {
        // Example: with level WARN (5) and debug mode off, a DEBUG (3) call returns here; with
        // debug mode on, nothing is filtered.
        if (!isDebugEnabled() && priority < level.androidLevel) return

        // A message with a throwable gets a blank line and then the stack trace; a null or empty
        // message falls back to the trace alone, and with neither nothing is logged.
        val finalMessage = when {
            !message.isNullOrEmpty() -> if (throwable != null) {
                "$message\n\n${Log.getStackTraceString(throwable)}"
            } else {
                message
            }
            throwable != null -> Log.getStackTraceString(throwable)
            else -> return
        }

        val shortTag = shortenTag(tag)

        // If the message fits in the limit we can log it directly.
        if (finalMessage.length < MAX_MESSAGE_LEN) {
            Log.println(priority, shortTag, finalMessage)
            return
        }

        logChunked(priority, shortTag, finalMessage)
    }

    /**
     * Logcat supports only up to [MAX_TAG_LEN] chars under tag.
     */
    private fun shortenTag(tag: String): String = if (enabled) {
        // A cached empty string counts as a miss and is recomputed, so only non-empty shortened
        // tags are reused.
        val shortTag = shortTagCache[tag]
        if (shortTag.isNullOrEmpty()) {
            val shorten = LoggingUtils.shortenTag(tag, MAX_TAG_LEN)
            shortTagCache.put(tag, shorten)
            shorten
        } else {
            shortTag
        }
    } else {
        tag
    }

    /**
     * A missing package manager or application info counts as not debuggable, which makes the
     * constructor's require fail.
     */
    private fun isDebuggableBuild(): Boolean {
        // ApplicationInfo.FLAG_DEBUGGABLE
        return context.packageManager?.getApplicationInfo(context.packageName, 0)?.let {
            (it.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } ?: false
    }

    /**
     * Splits the [message] to chunks of [MAX_CHUNK_SIZE] characters wisely (keeping the original lines intact).
     *
     * In the case of a single line longer that [MAX_CHUNK_SIZE], the line is split regardless the newlines.
     */
    private fun logChunked(priority: Int, tag: String, message: String) {
        val length = message.length
        var i = 0

        while (i < length) {
            // Each pass handles one line, from i up to the next newline or the end; the newline
            // itself is never printed, and each line becomes its own logcat entry.
            val nextNewLine = message.indexOf('\n', startIndex = i)
            val end = if (nextNewLine != -1) nextNewLine else length

            // Split chunk in the bounds of the limit.
            while (true) {
                // Example: a 9000-character line with no newline prints parts 0-4000, 4000-8000
                // and 8000-9000, then i becomes 9001 and the outer loop ends.
                val newEnd = end.coerceAtMost(i + MAX_CHUNK_SIZE)
                val part = message.substring(i, newEnd)
                Log.println(priority, tag, part)

                if (newEnd >= end) {
                    // End of chunk was reached.
                    i = newEnd + 1 // Skip new line from now part we just logged.
                    break
                } else {
                    // Chunked part doesn't fit into single chunk so loop again.
                    i = newEnd
                }
            }
        }
    }

    /**
     * Mirrors the filter in log but compares AlfLogger levels; tag and throwable do not affect the
     * answer.
     */
    override fun isLoggable(messageLevel: AlfLogger.Level, tag: String, throwable: Throwable?): Boolean {
        if (isDebugEnabled()) return true
        return messageLevel >= level.alfLevel
    }

    /**
     * Each overload passes its fixed Android priority to log; the forms without a throwable pass
     * null, so only the message can be printed.
     */
    override fun verbose(tag: String, message: String?) {
        log(Log.VERBOSE, tag, message, null)
    }

    override fun verbose(tag: String, throwable: Throwable?, message: String?) {
        log(Log.VERBOSE, tag, message, throwable)
    }

    override fun debug(tag: String, message: String?) {
        log(Log.DEBUG, tag, message, null)
    }

    override fun debug(tag: String, throwable: Throwable?, message: String?) {
        log(Log.DEBUG, tag, message, throwable)
    }

    override fun info(tag: String, message: String?) {
        log(Log.INFO, tag, message, null)
    }

    override fun info(tag: String, throwable: Throwable?, message: String?) {
        log(Log.INFO, tag, message, throwable)
    }

    override fun warn(tag: String, message: String?) {
        log(Log.WARN, tag, message, null)
    }

    override fun warn(tag: String, throwable: Throwable?, message: String?) {
        log(Log.WARN, tag, message, throwable)
    }

    override fun error(tag: String, message: String?) {
        log(Log.ERROR, tag, message, null)
    }

    override fun error(tag: String, throwable: Throwable?, message: String?) {
        log(Log.ERROR, tag, message, throwable)
    }

    override fun wtf(tag: String, message: String?) {
        log(Log.ASSERT, tag, message, null)
    }

    override fun wtf(tag: String, throwable: Throwable?, message: String?) {
        log(Log.ASSERT, tag, message, throwable)
    }

    /**
     * Logging level mapping Android log priorities to [AlfLogger.Level].
     */
    public enum class Level(val androidLevel: Int, val alfLevel: AlfLogger.Level) {
        VERBOSE(Log.VERBOSE, AlfLogger.Level.VERBOSE),
        DEBUG(Log.DEBUG, AlfLogger.Level.DEBUG),
        INFO(Log.INFO, AlfLogger.Level.INFO),
        WARN(Log.WARN, AlfLogger.Level.WARN),
        ERROR(Log.ERROR, AlfLogger.Level.ERROR),
        ASSERT(Log.ASSERT, AlfLogger.Level.ASSERT),
        /**
         * 10 is above every Android priority, ASSERT being 7, so with level NONE log drops
         * everything unless debug mode is on.
         */
        NONE(10, AlfLogger.Level.NONE),
        ;

        companion object {
            /**
             * Get [Level] based on its Android log level, unknown values map to [NONE].
             */
            fun fromAndroidLevel(value: Int): Level = when (value) {
                // Example: fromAndroidLevel(5) returns WARN, and any unmatched value such as 0
                // returns NONE.
                VERBOSE.androidLevel -> VERBOSE
                DEBUG.androidLevel -> DEBUG
                INFO.androidLevel -> INFO
                WARN.androidLevel -> WARN
                ERROR.androidLevel -> ERROR
                ASSERT.androidLevel -> ASSERT
                else -> NONE
            }
        }
    }

    companion object {
        private const val KEY_PREFERENCES_LOGCAT = "logcat_alf_logger"
        /**
         * Equal to MAX_CHUNK_SIZE, so a 4000-character message without newlines goes to logChunked
         * yet prints as one part.
         */
        private const val MAX_MESSAGE_LEN = 4000
        private const val MAX_CHUNK_SIZE = 4000
        private const val MAX_TAG_LEN = 23
        private const val MAX_CACHED_TAGS = 1024
    }
}
