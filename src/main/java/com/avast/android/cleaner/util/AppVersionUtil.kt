/*
 * Compares app version names by major and minor number only, and keeps a one-shot cleanup request
 * flag in this app-scoped singleton. The flag lives only in memory, so a process restart loses it.
 * requestCleanup sets it, isCleanupRequested reads it, and finishCleanup runs the reset hook and
 * clears it. isCleanupUpToDate is separate: it checks a remote last_version_code value against the
 * installed version code.
 */
package com.avast.android.cleaner.util

import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.service.ShepherdService
import com.avast.android.cleaner.service.settings.AppSettingsService
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.DebugUtil

@Inject
@SingleIn(AppScope::class)
class AppVersionUtil(
    private val settingsService: AppSettingsService,
    private val appInfo: AppInfo,
    private val shepherdService: ShepherdService
) {
    private var cleanupRequested = false

    fun isPreviousVersionOlderThan(maxVersionName: String): Boolean {
        val previousVersionName = DebugUtil.previousVersionNameOverride().takeIf { it.isNotBlank() }
            ?: settingsService.getPreviousInstalledVersionName().ifEmpty { "0.0.0" }
        // An empty stored value becomes "0.0.0", which counts as a new install and yields false.
        // Otherwise, for example, previous "5.1.2" against "5.2" compares [5, 1] with [5, 2] and
        // yields true.
        val isNewInstall = previousVersionName == "0.0.0"
        return !isNewInstall && versionComparator.compare(previousVersionName, maxVersionName) < 0
    }

    /**
     * @param version to comper with {@link AppInfo#getAppVersionName}
     * @return true if current version is same as given parameter
     */
    fun isCurrentVersion(version: String): Boolean {
        // Only the first two segments matter, so "5.1" matches an installed "5.1.7".
        return versionComparator.compare(version, appInfo.appVersionName()) == 0
    }

    fun requestCleanup() {
        cleanupRequested = true
    }

    fun isCleanupUpToDate(): Boolean {
        val appVersionCode = appInfo.appVersionCode()
        // A missing variable defaults to the current version code, so it counts as up to date. For
        // example, remote 120 with installed 118 gives false.
        val lastVersionCode = shepherdService.getVariableInt("last_version_code", appVersionCode)
        DebugLog.debug("AppVersionUtil.isCleanupUpToDate() : last_version_code=$lastVersionCode")
        return lastVersionCode <= appVersionCode
    }

    fun isCleanupRequested(): Boolean = cleanupRequested

    fun finishCleanup() {
        if (cleanupRequested) {
            onCleanupReset()
        }
        // The flag is cleared whether or not the hook ran, so a second call does nothing.
        cleanupRequested = false
    }

    private fun onCleanupReset() {
        // nothing to do so far
    }

    companion object {
        /**
         * This comparator allows to compare app version names consisting of two decimals, e.g. "1.01", "10.11".
         * Difference between minor and bug-fix versions are ignored.
         */
        @JvmStatic
        val versionComparator = Comparator<String> { v1, v2 ->
            when {
                v1 == v2 -> 0
                v1.isBlank() -> -1 // in case there was string not matching our pattern
                v2.isBlank() -> 1  // in case there was string not matching our pattern
                else -> {
                    // here we have two parsed versions, compare them
                    val p1 = parseVersion(v1)
                    val p2 = parseVersion(v2)
                    // Segments are compared as numbers, not text: "10.11" against "10.2" compares
                    // 11 with 2 and returns a positive value.
                    p1.forEachIndexed { i, p ->
                        if (p != p2[i]) {
                            return@Comparator p.compareTo(p2[i])
                        }
                    }
                    0
                }
            }
        }

        /**
         * @return Two first segments from given version string, e.g. 5.1 from "5.1.1"
         */
        private fun parseVersion(version: String): List<Int> {
            val versionParts = version.split(".")
            // Segments past the second are never parsed, so "5.1.7" reads as [5, 1]. A non-numeric
            // segment among the first two throws NumberFormatException.
            return versionParts.take(2).map { it.toInt() }
        }
    }
}
