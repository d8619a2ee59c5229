/*
 * Holds shared loggers by tag. logDuration writes a timing line through the debug logger, for
 * example "load took 12 ms".
 */
package com.avast.android.feed.logging

import com.avast.android.logging.Alf

/**
 * Static instances of the feed loggers.
 */
object LH {
    val coreLogger: Alf = Alf("feed-core")
    val dataLogger: Alf = Alf("feed-core-data")

    //independent logger for debugging purposes
    val debugLogger: Alf = Alf("feed-debug")

    fun logDuration(msg: String, l: Long) = debugLogger.debug("$msg took $l ms")
}
