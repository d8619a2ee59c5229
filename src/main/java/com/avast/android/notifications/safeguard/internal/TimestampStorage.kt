/*
 * Holds a thirty-day span in milliseconds: 30 × 86,400,000 = 2,592,000,000.
 * TimestampStorage keeps the times of counted notification displays, one per line, in a file of
 * the safeguard's storage directory; records older than that span are dropped when one is added.
 */
package com.avast.android.notifications.safeguard.internal

import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

val retentionMillis = TimeUnit.DAYS.toMillis(30)

internal class TimestampStorage(storageDirectory: File) {

    private val file = File(storageDirectory, "notification_safeguard_timestamps")
    private val lock = Mutex()

    /**
     * The recorded times that lie within the last [period] milliseconds.
     */
    suspend fun getTimestamps(period: Long): List<Long> {
        val since = System.currentTimeMillis() - period
        return access { read().filter { it >= since } }
    }

    suspend fun add(timestamp: Long) = access {
        write(read().filter { it >= timestamp - retentionMillis } + timestamp)
    }

    suspend fun purge(before: Long) = access {
        write(read().filter { it >= before })
    }

    private suspend fun <T> access(block: () -> T): T = lock.withLock { withContext(Dispatchers.IO) { block() } }

    private fun read(): List<Long> = if (file.exists()) file.readLines().mapNotNull { it.toLongOrNull() } else emptyList()

    private fun write(timestamps: List<Long>) {
        file.parentFile?.mkdirs()
        file.writeText(timestamps.joinToString("\n"))
    }
}
