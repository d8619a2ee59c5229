/*
 * Room entity linking one app's foreground time and drain to a battery interval through
 * intervalId.
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.Entity

@Entity(primaryKeys = ["intervalId", "packageName"])
data class BatteryForegroundDrainPerApp(
    val intervalId: Long,
    val timeOnForeground: Long,
    val packageName: String,
    val drainForInterval: Long,
)
