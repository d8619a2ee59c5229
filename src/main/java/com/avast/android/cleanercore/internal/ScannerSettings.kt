/*
 * Stores when the primary storage was last scanned and when each secondary storage was last
 * scanned, in a private SharedPreferences file. The constructor opens the file once, and every
 * read and write goes through the preferences property, which throws if opening failed. Secondary
 * times are kept as one string of "uuid:time" pairs joined by ';'. Each read parses that string
 * into StorageScanTime objects, and each update rewrites the whole string.
 */
package com.avast.android.cleanercore.internal

import android.content.Context
import android.content.SharedPreferences
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@SingleIn(AppScope::class)
@Inject
class ScannerSettings(context: Context) {
    /**
     * This stays null if getSharedPreferences threw, so the failure only shows up later, when
     * preferences is first read.
     */
    private var prefs: SharedPreferences? = null

    init {
        initPreferences(context)
    }

    private val preferences: SharedPreferences
        get() = prefs ?: error("ScannerSettings was not initialized before first use.")

    private fun initPreferences(context: Context) {
        try {
            prefs = context.getSharedPreferences(
                "config_scanner",
                Context.MODE_PRIVATE
            )
        } catch (e: Exception) {
            DebugLog.wtf("Init SharedPreferences failed", e)
        }
    }

    // Stored as "uuid:time" entries separated by ';'
    private fun loadSecondaryScanTimes(): MutableList<StorageScanTime> {
        val data = preferences.getString(PREF_KEY_SECONDARY_SCAN_TIME, "") ?: ""
        val result = mutableListOf<StorageScanTime>()

        // An empty stored value splits into a list holding one empty string, which the filter
        // drops, so the result is an empty list.
        data.split(";")
            .filter { it.isNotEmpty() }
            .map { StorageScanTime.parse(it) }
            .toCollection(result)

        return result
    }

    fun getPrimaryScanTime(): Long {
        // This returns -1 when no primary scan time has been saved yet.
        return preferences.getLong(PREF_KEY_PRIMARY_SCAN_TIME, -1)
    }

    fun setPrimaryScanTime(scanTime: Long) {
        preferences.edit().putLong(PREF_KEY_PRIMARY_SCAN_TIME, scanTime).apply()
    }

    fun setSecondaryScanTime(uuid: String, scanTime: Long) {
        val storageScanTimes = loadSecondaryScanTimes()
        // This updates the matching entry in place or appends a new one. For example, "a:5;b:7"
        // updated with ("b", 9) becomes "a:5;b:9", and updated with ("c", 1) becomes
        // "a:5;b:7;c:1".
        storageScanTimes.find { it.uuid == uuid }?.let {
            it.scanTime = scanTime
        } ?: run {
            // No existing item for this storage, let's add a new one
            storageScanTimes.add(StorageScanTime(uuid, scanTime))
        }

        preferences.edit()
            .putString(
                PREF_KEY_SECONDARY_SCAN_TIME,
                storageScanTimes.joinToString(";")
            )
            .apply()
    }

    fun getSecondaryScanTimes(): Map<String, Long> {
        // If a uuid appears twice in the stored string, associate keeps the later entry's time.
        return loadSecondaryScanTimes().associate {
            it.uuid to it.scanTime
        }
    }

    private class StorageScanTime(val uuid: String, var scanTime: Long) {
        override fun toString(): String = "$uuid:$scanTime"

        companion object {
            fun parse(str: String): StorageScanTime {
                // The second part must parse as a Long, or toLong throws and the whole load fails.
                val parts = str.split(":")
                return StorageScanTime(
                    uuid = parts[0],
                    scanTime = parts[1].toLong()
                )
            }
        }
    }

    companion object {
        private const val PREF_KEY_PRIMARY_SCAN_TIME = "LAST_PRIMARY_STORAGE_SCAN_TIME_MS"
        private const val PREF_KEY_SECONDARY_SCAN_TIME = "LAST_SECONDARY_STORAGE_SCAN_TIME_MS"
    }
}
