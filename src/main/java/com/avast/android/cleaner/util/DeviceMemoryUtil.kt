/*
 * Reads the device's RAM figures from ActivityManager: the total memory and the memory still
 * available to apps, both in bytes.
 */
package com.avast.android.cleaner.util

import android.app.ActivityManager
import android.content.Context

object DeviceMemoryUtil {

    fun getTotalMemory(context: Context): Long = readMemoryInfo(context).totalMem

    fun getAvailableMemory(context: Context): Long = readMemoryInfo(context).availMem

    private fun readMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }
    }
}
