/*
 * Test support: grants the app all-files access, as the user does in the system settings, so that
 * the app's scans read the shared storage; the apps scan also reads the device's network
 * statistics, whose service Robolectric doesn't run (see provideNetworkStatsService).
 */
package com.avast.android.cleaner.main

import android.app.AppOpsManager
import android.os.Process
import org.robolectric.Shadows.shadowOf

internal fun grantAllFilesAccess() {
    provideNetworkStatsService()
    shadowOf(testApp.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), testApp.packageName, AppOpsManager.MODE_ALLOWED)
}
