/*
 * Stores six per-app battery figures (background drain, total drain and drain speed, each for a
 * 4-week and a 7-day window) as Double entries in an AppItem's attributes map under fixed string
 * keys. Each setter overwrites its key, and the matching getter reads the same key and returns 0.0
 * when nothing is stored, so an unset figure reads as zero.
 */
package com.avast.android.cleaner.batteryanalysis.core

import com.avast.android.cleanercore.scanner.model.AppItem

fun AppItem.setBackgroundDrain4Weeks(backgroundDrainPercentage: Double) {
    attributes["battery.backgroundDrain4Weeks"] = backgroundDrainPercentage
}

/**
 * The hard cast throws if anything other than a Double or null sits under this key, and the same
 * holds for every getter here.
 */
fun AppItem.getBackgroundDrain4Weeks() = attributes["battery.backgroundDrain4Weeks"] as Double? ?: 0.0

fun AppItem.setTotalDrain4Weeks(totalDrainPercentage: Double) {
    attributes["battery.totalDrain4Weeks"] = totalDrainPercentage
}

fun AppItem.getTotalDrain4Weeks() = attributes["battery.totalDrain4Weeks"] as Double? ?: 0.0

fun AppItem.setDrainSpeed4Weeks(drainSpeed: Double) {
    attributes["battery.drainSpeed4Weeks"] = drainSpeed
}

fun AppItem.getDrainSpeed4Weeks() = attributes["battery.drainSpeed4Weeks"] as Double? ?: 0.0

fun AppItem.setBackgroundDrain7Days(backgroundDrainPercentage: Double) {
    attributes["battery.backgroundDrain7Days"] = backgroundDrainPercentage
}

fun AppItem.getBackgroundDrain7Days() = attributes["battery.backgroundDrain7Days"] as Double? ?: 0.0

fun AppItem.setTotalDrain7Days(totalDrainPercentage: Double) {
    attributes["battery.totalDrain7Days"] = totalDrainPercentage
}

fun AppItem.getTotalDrain7Days() = attributes["battery.totalDrain7Days"] as Double? ?: 0.0

fun AppItem.setDrainSpeed7Days(drainSpeed: Double) {
    attributes["battery.drainSpeed7Days"] = drainSpeed
}

fun AppItem.getDrainSpeed7Days() = attributes["battery.drainSpeed7Days"] as Double? ?: 0.0
