/*
 * Room entity holding one app's daily Wi-Fi and cellular bytes; a null id lets Room generate the
 * key.
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DataUsagePerApp(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val packageName: String,
    val dayEnd: Long,
    val wifiUsageInBytes: Long,
    val cellularUsageInBytes: Long,
)
