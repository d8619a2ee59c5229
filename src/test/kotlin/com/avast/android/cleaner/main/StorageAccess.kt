/*
 * Test support: grants the app all-files access, as the user does in the system settings, so that
 * the app's storage scan reads the shared storage.
 */
package com.avast.android.cleaner.main

import android.app.AppOpsManager
import android.os.Process
import org.robolectric.Shadows.shadowOf

internal fun grantAllFilesAccess() {
    shadowOf(testApp.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), testApp.packageName, AppOpsManager.MODE_ALLOWED)
}
