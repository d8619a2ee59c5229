/*
 * Measures how long the user stays in a settings screen. markLaunch stores the start time and
 * trackQuickSettingsReturn reports the elapsed time once, through the provider's tracker, then
 * clears it. Because this is a single object, one pending launch time is shared by all callers.
 */
package com.pritario.permission

import android.os.Build
import com.lanretro.symlog.SymLog

/**
 * Utility class to track when settings activities are launched and when the user returns.
 * This allows tracking how long a user spends in quick settings.
 */
internal object SettingsLaunchTimeTracker {

    private var launchTimeMillis: Long? = null

    fun markLaunch() {
        launchTimeMillis = System.currentTimeMillis()
    }

    fun reset() {
        launchTimeMillis = null
    }

    /**
     * Calculates the time elapsed since [markLaunch], less 500 ms, and tracks it
     * when it exceeds one second. The stored launch time is cleared on each call.
     */
    fun trackQuickSettingsReturn() {
        val launchTime = launchTimeMillis
        launchTimeMillis = null // Reset after use

        // This does nothing when markLaunch was not called or the time was already used, so a
        // second return call never reports.
        if (launchTime != null) {
            val elapsedTime = System.currentTimeMillis() - launchTime
            val adjustedElapsedTime = elapsedTime - 500L
            // Example: a launch at 0 ms and a return at 2000 ms give 2000 − 500 = 1500, which is
            // tracked. A return at 1400 ms gives 900 and is dropped. In effect, the raw stay must
            // exceed 1500 ms.
            if (adjustedElapsedTime > 1000) { // Only track if more than 1 second
                try {
                    val apiLevel = Build.VERSION.SDK_INT
                    val manufacturerName = Build.MANUFACTURER
                    val deviceModel = Build.MODEL
                    PermissionsProvider.getInstance().createTracker().trackEvent(
                        "quick_settings_return",
                        "permissions_activity",
                        "permission_flow",
                        "android_version:$apiLevel|device_vendor:$manufacturerName|device_model:$deviceModel|elapsed_time_ms:$adjustedElapsedTime",
                    )
                } catch (e: Exception) {
                    // Tracker failures are logged and swallowed, so a return to the activity never
                    // fails because of tracking.
                    SymLog.e("PermissionsActivity", "Error tracking quick settings return", e)
                }
            }
        }
    }
}
