/*
 * Sends log messages at six severities to Android logcat, but only at or above a shared minimum
 * level, and always forwards every message to registered callbacks whatever that level is. The
 * overloads without a tag use the shared `tag` field and pass it to the tagged overloads. Each
 * tagged overload checks isLoggable, calls the matching Log method and then runs notifyCallbacks.
 * Levels are compared by their order in the enum, not by their `value`.
 */
package eu.inmite.android.fw

import android.util.Log
import java.util.concurrent.CopyOnWriteArraySet

object DebugLog {
    /**
     * Used by every overload without a tag, so a change here applies to all later calls that omit
     * one.
     */
    @JvmStatic var tag = "avast-app"
    // only messages with this severity or above are written to logcat
    @JvmStatic var level = Level.WARN
    /**
     * A copy-on-write set, so a callback added while notifyCallbacks is looping is not called in
     * that loop. Adding an equal callback twice keeps only one entry, and there is no way to
     * remove an entry.
     */
    private val callbacks = CopyOnWriteArraySet<IEventCallback>()

    /**
     * Receives every message, including those below `level` that never reach logcat, and always
     * gets a non-null message.
     */
    interface IEventCallback {
        fun onEvent(level: Level, tag: String, message: String, throwable: Throwable?)
    }

    @JvmStatic fun addCallback(callback: IEventCallback) {
        callbacks.add(callback)
    }

    /**
     * Uses enum order. Example: with level WARN, isLoggable(INFO) is WARN <= INFO, which is false,
     * while isLoggable(ERROR) is true. With NONE, which is declared last, every real level is
     * rejected.
     */
    @JvmStatic fun isLoggable(level: Level): Boolean = this.level <= level

    /**
     * Send a [.DEBUG] log message.
     * @param message The message you would like logged.
     */
    @JvmStatic fun debug(message: String?) {
        debug(tag, message)
    }

    /**
     * Send a [.INFO] log message.
     * @param message The message you would like logged.
     */
    @JvmStatic fun info(message: String?) {
        info(tag, message)
    }

    /**
     * Send an [.WARN] log message and log the exception.
     * @param message The message you would like logged.
     * @param tr  An exception to log
     */
    @JvmStatic fun warn(message: String?, tr: Throwable? = null) {
        warn(tag, message, tr)
    }

    /**
     * Send an [.ERROR] log message and log the exception.
     * @param message The message you would like logged.
     * @param t An exception to log
     */
    @JvmStatic fun error(message: String?, t: Throwable? = null) {
        error(tag, message, t)
    }

    @JvmStatic fun wtf(message: String?, t: Throwable? = null) {
        wtf(tag, message, t)
    }

    /**
     * Send a [.VERBOSE] log message.
     * @param message The message you would like logged.
     */
    @JvmStatic fun verbose(message: String?) {
        verbose(tag, message)
    }

    /**
     * Send a [.DEBUG] log message and log the exception.
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs.
     * @param message The message you would like logged.
     * @param t  An exception to log
     */
    @JvmStatic fun debug(tag: String, message: String?, t: Throwable? = null) {
        // Only the logcat write depends on the level; the callbacks below run either way.
        if (isLoggable(Level.DEBUG)) {
            Log.d(tag, message, t)
        }
        notifyCallbacks(Level.DEBUG, tag, message, t)
    }

    /**
     * Send a [.INFO] log message and log the exception.
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs.
     * @param message The message you would like logged.
     * @param t  An exception to log
     */
    @JvmStatic fun info(tag: String, message: String?, t: Throwable? = null) {
        if (isLoggable(Level.INFO)) {
            Log.i(tag, message, t)
        }
        notifyCallbacks(Level.INFO, tag, message, t)
    }

    /**
     * Send a [.VERBOSE] log message and log the exception.
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs.
     * @param message The message you would like logged.
     * @param t  An exception to log
     */
    @JvmStatic fun verbose(tag: String, message: String?, t: Throwable? = null) {
        if (isLoggable(Level.VERBOSE)) {
            Log.v(tag, message, t)
        }
        notifyCallbacks(Level.VERBOSE, tag, message, t)
    }

    /**
     * Send an [.WARN] log message and log the exception.
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs.
     * @param message The message you would like logged.
     * @param tr  An exception to log
     */
    @JvmStatic fun warn(tag: String, message: String?, tr: Throwable?) {
        // This overload gives `tr` no default, so callers that pass a tag must also pass a
        // throwable or null.
        if (isLoggable(Level.WARN)) {
            Log.w(tag, message, tr)
        }
        notifyCallbacks(Level.WARN, tag, message, tr)
    }

    /**
     * Send an [.ERROR] log message and log the exception.
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the log call occurs.
     * @param message The message you would like logged.
     * @param t An exception to log
     */
    @JvmStatic fun error(tag: String, message: String?, t: Throwable?) {
        if (isLoggable(Level.ERROR)) {
            Log.e(tag, message, t)
        }
        notifyCallbacks(Level.ERROR, tag, message, t)
    }

    @JvmStatic fun wtf(tag: String, message: String?, t: Throwable?) {
        // ASSERT sorts just below NONE, so wtf reaches logcat unless level is NONE.
        if (isLoggable(Level.ASSERT)) {
            Log.wtf(tag, message, t)
        }
        notifyCallbacks(Level.ASSERT, tag, message, t)
    }

    /** Registers the callback that receives every message (same as addCallback). */
    @JvmStatic fun setEventCallback(callback: IEventCallback) = addCallback(callback)

    @JvmStatic fun setLogLevel(level: Level) {
        this.level = level
    }

    // Short forms of the level methods, as the app calls them.
    @JvmStatic fun v(message: String?) = verbose(message)

    @JvmStatic fun d(message: String?) = debug(message)

    @JvmStatic fun log(message: String?) = debug(message)

    @JvmStatic fun i(message: String?) = info(message)

    @JvmStatic @JvmOverloads fun w(message: String?, tr: Throwable? = null) = warn(message, tr)

    @JvmStatic fun warning(message: String?) = warn(message)

    @JvmStatic @JvmOverloads fun e(message: String?, t: Throwable? = null) = error(message, t)

    @JvmStatic fun f(message: String?) = error(message)

    private fun notifyCallbacks(level: Level, tag: String, message: String?, t: Throwable?) {
        for (cb in callbacks) {
            // toString turns a null message into the text "null". Callbacks run one by one on the
            // caller's thread, and an exception from one reaches the caller and skips the rest.
            cb.onEvent(level, tag, message.toString(), t)
        }
    }

    /**
     * `value` holds Android's Log priority constants for reference, but isLoggable orders levels
     * by their position in this list.
     */
    enum class Level constructor(var value: Int) {
        VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO),
        WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT), NONE(Log.ASSERT + 3);
    }
}
