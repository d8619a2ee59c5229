/*
 * Test support: grants (or takes back) the app's usage access, as the user does in the system
 * settings, and gives an app a time of use the system's usage statistics report.
 */
package com.avast.android.cleaner.main

import android.app.AppOpsManager
import android.app.usage.UsageEvents.Event
import android.app.usage.UsageStatsManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager

internal fun setUsageAccess(mode: Int) {
    shadowOf(testApp.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_GET_USAGE_STATS, testApp.applicationInfo.uid, testApp.packageName, mode)
}

/** The app [packageName] was in the foreground for [minutes] from [from]. */
internal fun addUsage(packageName: String, from: Long, minutes: Int) {
    val usage = shadowOf(testApp.getSystemService(UsageStatsManager::class.java))
    val until = from + minutes * 60_000L
    usage.addEvent(packageName, from, Event.ACTIVITY_RESUMED)
    usage.addEvent(packageName, until, Event.ACTIVITY_PAUSED)
    usage.addUsageStats(UsageStatsManager.INTERVAL_YEARLY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
        .setPackageName(packageName).setFirstTimeStamp(from).setLastTimeStamp(until).setLastTimeUsed(until)
        .setTotalTimeInForeground(until - from).build())
}
