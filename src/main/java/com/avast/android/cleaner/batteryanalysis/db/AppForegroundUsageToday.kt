/*
 * Room entity: how long an app has been in the foreground today, as last recorded; the next
 * battery drop counts only the usage after it.
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppForegroundUsageToday(
    @PrimaryKey val packageName: String,
    val todayForegroundUsageMs: Long,
)
