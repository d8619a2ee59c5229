/*
 * Measures one app's network traffic over a time window through NetworkStatsManager, split into
 * Wi-Fi and mobile bytes. queryDataUsage runs one query per network type, and sumBucketBytes adds
 * received and sent bytes over all buckets of each. Without usage-stats permission it returns
 * zeros and makes no query.
 */
package com.avast.android.cleaner.util

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.net.ConnectivityManager
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.utils.io.IOUtils
import eu.inmite.android.fw.DebugLog

object BatteryAndDataUtils {

    /**
     * The default window runs from TimeUtil.periodStart() to now, and both defaults are evaluated
     * on each call.
     */
    fun queryDataUsage(networkStatsManager: NetworkStatsManager, uid: Int, startTime: Long = TimeUtil.periodStart(), endTime: Long = System.currentTimeMillis()): DataUsage {
        if (!AppUsageUtil.isUsageStatsPermissionGranted()) {
            return DataUsage(0, 0)
        }

        var statsw: NetworkStats? = null
        var statsc: NetworkStats? = null
        try {
            statsw = networkStatsManager.queryDetailsForUid(
                ConnectivityManager.TYPE_WIFI,
                null,
                startTime,
                endTime,
                uid
            )
            statsc = networkStatsManager.queryDetailsForUid(
                ConnectivityManager.TYPE_MOBILE,
                null,
                startTime,
                endTime,
                uid
            )
        } catch (e: Exception) {
            // Errors are logged, not rethrown. If the Wi-Fi query fails, the mobile query is
            // skipped, and any stats left null count as 0 bytes.
            DebugLog.warn("BatteryAndDataUtils.getTotalBytes() - " + e.message)
        }

        try {
            val wifiMobileDataUsed = sumBucketBytes(statsw)
            val cellularMobileDataUsed = sumBucketBytes(statsc)
            return DataUsage(wifiMobileDataUsed, cellularMobileDataUsed)
        } finally {
            IOUtils.closeQuietly(statsw, statsc)
        }
    }

    private fun sumBucketBytes(stats: NetworkStats?): Long {
        var total = 0L
        if (stats != null) {
            while (stats.hasNextBucket()) {
                val bucket = NetworkStats.Bucket()
                stats.getNextBucket(bucket)
                total += bucket.rxBytes + bucket.txBytes
            }
        }
        return total
    }

    data class DataUsage(
        val wifiDrainInBytes: Long,
        val cellularDrainInBytes: Long
    ) {
        /**
         * Declared in the class body, so it is left out of equals and toString, and copy
         * recomputes it from the new values.
         */
        val totalDrainInBytes: Long = wifiDrainInBytes + cellularDrainInBytes
    }
}
