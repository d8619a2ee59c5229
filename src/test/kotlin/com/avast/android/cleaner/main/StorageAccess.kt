/*
 * Test support: grants the app all-files access, as the user does in the system settings, so that
 * the app's scans read the shared storage; the public folders (Download, DCIM...) sit on the
 * primary storage as a device has them (Robolectric keeps them apart from the external storage
 * directory the scan walks); the apps scan also reads the device's network statistics, whose
 * service Robolectric doesn't run (see provideNetworkStatsService).
 */
package com.avast.android.cleaner.main

import android.app.AppOpsManager
import android.os.Environment
import android.os.Process
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

internal fun grantAllFilesAccess() {
    provideNetworkStatsService()
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
    shadowOf(testApp.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), testApp.packageName, AppOpsManager.MODE_ALLOWED)
}
