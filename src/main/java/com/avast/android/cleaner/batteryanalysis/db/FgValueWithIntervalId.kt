/*
 * One app's foreground drain in one battery drop interval, as read from
 * BatteryForegroundDrainPerApp: the drain, the time on foreground and the interval it belongs to.
 */
package com.avast.android.cleaner.batteryanalysis.db

data class FgValueWithIntervalId(
    val drain: Long,
    val time: Long,
    val intervalId: Long,
)
