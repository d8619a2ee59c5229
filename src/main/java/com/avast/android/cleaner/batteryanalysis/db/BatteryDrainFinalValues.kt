/*
 * Room entity: one app's battery drain summed up for one day (the day ending at dayEnd).
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.Entity

@Entity(primaryKeys = ["packageName", "dayEnd"])
data class BatteryDrainFinalValues(
    val packageName: String,
    val dayEnd: Long,
    val totalDrain: Double,
    val backgroundDrain: Double,
    val relativeDrain: Double,
)
