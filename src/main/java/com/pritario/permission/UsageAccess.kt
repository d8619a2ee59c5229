/*
 * Handles the usage-access special permission behind the OOAPermission contract. isGranted reads
 * the usage-stats app op for this app's own uid and package name. openSettings opens the system
 * usage-access screen only when it resolves to an exported activity. Both methods log failures
 * instead of throwing.
 */
package com.pritario.permission

import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat

internal class UsageAccess : OOAPermission {

    private fun isSettingsUnavailable(context: Context): Boolean {
        val settingsIntent = Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS)
        val activityInfo =
            settingsIntent.resolveActivityInfo(context.packageManager, 0)
        // If no activity handles this, or it's not exported, treat as unavailable
        return activityInfo == null || !activityInfo.exported
    }

    override fun isGranted(context: Context): Boolean {
        return try {
            // Checks the usage stats app op for this package
            val useStatePackage = context.packageManager.getApplicationInfo(context.packageName, 0)
            // A null AppOpsManager makes the comparison false. Any mode other than MODE_ALLOWED,
            // such as denied, ignored or default, also counts as not granted.
            ContextCompat.getSystemService(context, AppOpsManager::class.java)?.let {
                it.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    useStatePackage.uid,
                    useStatePackage.packageName,
                )
            } == AppOpsManager.MODE_ALLOWED
        } catch (tr: Throwable) {
            Log.e("UsageAccess", "Unable to check permission", tr)
            // Any failure, including the app's own package not being found, is reported as not
            // granted.
            false
        }
    }

    override fun openSettings(context: Context) {
        // Returns silently, so the caller gets no signal that the screen was not shown.
        if (isSettingsUnavailable(context)) {
            return
        }

        try {
            // The catch still covers a launch that fails even though the activity resolved in the
            // check above.
            context.startActivity(Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            Log.e("UsageAccess", "ActivityNotFoundException", e)
        }
    }
}
