/*
 * Holds a list that reads as empty once a set time has passed since the last replaceAll. The clock
 * starts at construction and restarts on each replace. Expiry is checked only when getAll or
 * hasItems is called.
 */
package com.avast.android.feed.domain.utils

/**
 * A wrapper around a list of items [T] which empties the list when the [maxDurationInMillis] runs out.
 */
class ExpirableList<T>(private val maxDurationInMillis: Long = CACHE_EXPIRATION_TIME_MS) : CacheListContainer<T> {

    private var items: List<T> = emptyList()
    private var entry: TimedEntry = TimedEntry(maxDurationInMillis)

    private fun resetIfExpired() {
        // Expiry clears items but keeps the expired entry, so reads stay empty until replaceAll
        // stores new items.
        if (entry.isExpired()) {
            items = emptyList()
        }
    }

    override fun getAll(): List<T> {
        resetIfExpired()
        return items
    }

    override fun replaceAll(newItems: List<T>): List<T> {
        items = newItems
        entry = TimedEntry(maxDurationInMillis)
        return items
    }

    override fun hasItems(): Boolean {
        resetIfExpired()
        return items.isNotEmpty()
    }

    private data class TimedEntry(val maxDurationInMillis: Long) {

        private val createdAtMillis = System.currentTimeMillis()

        fun isExpired(): Boolean {
            // The comparison is strictly greater, so with the default 60000 ms a read at exactly
            // 60000 ms still returns the items.
            return System.currentTimeMillis() - createdAtMillis > maxDurationInMillis
        }
    }
}

private const val CACHE_EXPIRATION_TIME_MS = 60_000L
