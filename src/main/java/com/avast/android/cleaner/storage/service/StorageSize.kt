/*
 * Holds free and total bytes; usedBytes is total minus free.
 */
package com.avast.android.cleaner.storage.service

data class StorageSize(val freeBytes: Long, private val totalBytes: Long) {
    val usedBytes: Long = totalBytes - freeBytes
}
