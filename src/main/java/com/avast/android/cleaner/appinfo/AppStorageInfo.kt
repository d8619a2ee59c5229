/*
 * Holds app counts, the total app size and that size as a whole-number percent.
 */
package com.avast.android.cleaner.appinfo

data class AppStorageInfo(val installedApps: Int, val systemApps: Int, val appsSizePercent: Int, val appsSize: Long)
