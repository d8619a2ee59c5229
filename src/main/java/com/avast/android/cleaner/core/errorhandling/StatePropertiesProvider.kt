/*
 * Gathers a snapshot of app, device, crash and ANR state as name/value pairs and sends each pair
 * to Crashlytics as a user property through FirebaseManager. getAppStateProperties reads settings,
 * AppStateService, the ProjectApp start time and the scanner. It formats timestamps and elapsed
 * times through the two helpers. reportAppState turns each value into text before handing it over.
 * A failure while gathering becomes a single error entry instead of an exception.
 */
package com.avast.android.cleaner.core.errorhandling

import android.os.Build
import com.avast.android.cleaner.core.AppIntegrityHelper
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.service.AppStateService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import com.avast.android.cleaner.util.TimeFormatUtil
import com.avast.android.cleanercore.scanner.Scanner
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

@SingleIn(AppScope::class)
@Inject
@Suppress("UNUSED")
class StatePropertiesProvider(
    private val settings: AppSettingsService,
    private val scanner: Scanner,
    private val firebaseManager: FirebaseManager,
) {

    /**
     * Values are converted with toString, so Int counters and the Lifecycle state arrive as plain
     * text under the same key names used in the array.
     */
    fun reportAppState() {
        getAppStateProperties().forEach {
            firebaseManager.setCrashlyticsUserProperty(it.first, it.second.toString())
        }
    }

    /**
     * The pattern and US locale are fixed, so timestamps read the same on every device, with z
     * appending the time zone name.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss z", Locale.US)

    /**
     * A value of 0 is treated as "not recorded" and yields "never". Any other value gives the date
     * followed by the raw milliseconds with grouping, for example 1234567 gives "(1,234,567 ms)".
     */
    fun formatTimestamp(value: Long): String {
        return when {
            value == 0L -> "never"
            else -> "${dateFormat.format(value)} (${NumberFormat.getNumberInstance(Locale.US).format(value)} ms)"
        }
    }

    /**
     * An elapsed time of 0 yields "never". Any other value gives the human-readable elapsed text
     * plus the grouped milliseconds, for example 90000 gives "(90,000 ms)".
     */
    private fun formatDuration(value: Long): String {
        return when {
            value == 0L -> "never"
            else -> "${
                TimeFormatUtil.formatElapsed(ProjectApp.instance.applicationContext, value, true)
            } (${NumberFormat.getNumberInstance(Locale.US).format(value)} ms)"
        }
    }

    /**
     * Function providing useful app state data.
     */
    @Suppress("SwallowedException")
    fun getAppStateProperties(): Array<Pair<String, Any>> {
        // Each "since" value is now minus a stored start time. If that start was never stored (0),
        // the difference is the whole current epoch time.
        return try {
            val sinceLastActivityOpenTime = System.currentTimeMillis() - AppStateService.lastStartTime
            val sinceInstallationTime = System.currentTimeMillis() - settings.firstLaunchTime
            val sinceLastUpdateTime = System.currentTimeMillis() - settings.lastUpdateTimestamp
            val sinceStart = System.currentTimeMillis() - ProjectApp.appStartTime
            // Read separately from the differences above, so it may be a few milliseconds later
            // than them.
            val time = System.currentTimeMillis()
            // May be null. In that case the activity state entry falls back to an empty string.
            val currentActivity = AppStateService.getCurrentActivity()
            arrayOf(
                "currentTime" to formatTimestamp(time),
                "locale" to Locale.getDefault().toString(),
                "androidVersion" to Build.VERSION.RELEASE,
                "apiLevel" to Build.VERSION.SDK_INT,
                "crashCounter" to settings.crashCount,
                "lastCrashTime" to formatTimestamp(settings.crashLastTimestamp),
                "anrCounter" to settings.anrCount,
                "lastAnrTime" to formatTimestamp(settings.anrLastTimestamp),
                "timeSinceStart" to formatDuration(sinceStart),
                "timeSinceStartMs" to (System.currentTimeMillis() - ProjectApp.appStartTime),
                "timeSinceLastActivityOpen" to formatDuration(sinceLastActivityOpenTime),
                "timeSinceInstall" to formatDuration(sinceInstallationTime),
                "timeSinceUpdate" to formatDuration(sinceLastUpdateTime),
                "isAppInForeground" to if (AppStateService.isInForeground()) "1" else "0",
                "currentActivity" to AppStateService.getActivityName(),
                "currentActivityState" to (currentActivity?.lifecycle?.currentState ?: ""),
                "previousActivity" to AppStateService.getCurrentScreenName(),
                "currentFragment" to AppStateService.getFragmentName(),
                "scannerRunning" to if (scanner.isScanInProgress) "1" else "0",
                "genuine" to if (AppIntegrityHelper.isGenuine(ProjectApp.instance.applicationContext)) "1" else "0",
            )
        } catch (t: Throwable) {
            // Catching Throwable also covers Errors. The failure is logged and reduced to one pair
            // holding the exception class and message, so the report still carries something.
            DebugLog.wtf("getAppStateProperties() failed", t)
            arrayOf("getAppStatePropertiesCrashed" to "${t.javaClass.simpleName}: ${t.message}")
        }
    }
}
