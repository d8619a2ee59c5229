/*
 * Holds usage metrics for one package and renders them as a single diagnostic line. The percent
 * and byte fields start at zero. Each Pair field holds a ranking and stays null until it is set.
 * toString reads every pair through a null check, so an unset ranking still prints.
 */
package com.avast.android.cleaner.appinfo

import androidx.core.util.Pair

class EvaluatedApp(val packageName: String) {
    var batteryUsagePercent: Double = 0.0
    var dataUsagePercent: Double = 0.0
    var dataUsageBytes: Long = 0L

    /**
     * Each pair is (position, count). The first value is this app's place in a ranking and the
     * second is the ranking's size, printed as "position X of Y".
     */
    var batteryUsage: Pair<Int, Int>? = null
    var dataUsage: Pair<Int, Int>? = null
    var lastOpened: Pair<Int, Int>? = null
    var usageTime24Hours: Pair<Int, Int>? = null
    var usageTime7Days: Pair<Int, Int>? = null
    var usageTime4Weeks: Pair<Int, Int>? = null
    override fun toString(): String {
        // A null pair makes both numbers fall back to 0, so an unset ranking prints as "position 0
        // of 0".
        val batteryPosition = batteryUsage?.first ?: 0
        val batteryCount = batteryUsage?.second ?: 0

        val dataPosition = dataUsage?.first ?: 0
        val dataCount = dataUsage?.second ?: 0

        val usageTime24HoursPosition = usageTime24Hours?.first ?: 0
        val usageTime24HoursCount = usageTime24Hours?.second ?: 0

        val usageTime7DaysPosition = usageTime7Days?.first ?: 0
        val usageTime7DaysCount = usageTime7Days?.second ?: 0

        val usageTime4WeeksPosition = usageTime4Weeks?.first ?: 0
        val usageTime4WeeksCount = usageTime4Weeks?.second ?: 0

        val lastLaunchedPosition = lastOpened?.first ?: 0
        val lastLaunchedCount = lastOpened?.second ?: 0
        // For example, batteryUsagePercent 12.5 with batteryUsage Pair(3, 40) starts the line as
        // "pkg: battery usage= 12.5% (position 3 of 40)". Bytes print with a "b" suffix and no
        // space. The usage-time entries print only their ranking, not a duration.
        return "$packageName: " +
            "battery usage= " +
            "$batteryUsagePercent% " +
            "(position " +
            "$batteryPosition " +
            "of " +
            "$batteryCount)" +
            ", data usage= " +
            "$dataUsageBytes" +
            "b" +
            " " +
            "$dataUsagePercent% " +
            "(position " +
            "$dataPosition " +
            "of " +
            "$dataCount)" +
            ", " +
            "usage time in last 24 hours=" +
            "(position " +
            "$usageTime24HoursPosition " +
            "of " +
            "$usageTime24HoursCount)" +
            ", " +
            "usage time in last 7 days=" +
            "(position " +
            "$usageTime7DaysPosition " +
            "of " +
            "$usageTime7DaysCount)" +
            ", " +
            "usage time in last 4 weeks=" +
            "(position " +
            "$usageTime4WeeksPosition " +
            "of " +
            "$usageTime4WeeksCount)" +
            ", last opened=" +
            "(position " +
            "$lastLaunchedPosition " +
            "of " +
            "$lastLaunchedCount)"
    }
}
