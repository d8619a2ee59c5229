/*
 * Test support: grants (or takes back) the app's usage access, as the user does in the system
 * settings.
 */
package com.avast.android.cleaner.main

import android.app.AppOpsManager
import org.robolectric.Shadows.shadowOf

internal fun setUsageAccess(mode: Int) {
    shadowOf(testApp.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_GET_USAGE_STATS, testApp.applicationInfo.uid, testApp.packageName, mode)
}
