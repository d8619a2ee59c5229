/*
 * Test support: installs an app on Robolectric's package manager, as a device would have it: with
 * its launcher activity, on the internal volume, where its apk takes [codeBytes] of code
 * ([TEST_APK_BYTES] unless told) and its cache [cacheBytes].
 */
package com.avast.android.cleaner.main

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import org.robolectric.Shadows.shadowOf

internal fun installTestPackage(packageName: String, label: String, uid: Int = Process.FIRST_APPLICATION_UID + packageName.length, cacheBytes: Long = 0, codeBytes: Long = TEST_APK_BYTES) {
    val info = PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = ApplicationInfo().apply {
            this.packageName = packageName
            this.uid = uid
            nonLocalizedLabel = label
            sourceDir = "/data/app/$packageName/base.apk"
            storageUuid = StorageManager.UUID_DEFAULT
        }
    }
    val packageManager = shadowOf(testApp.packageManager)
    packageManager.installPackage(info)
    val launcher = ComponentName(packageName, "$packageName.MainActivity")
    packageManager.addActivityIfNotPresent(launcher)
    packageManager.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    val stats = StorageStats().apply { this.codeBytes = codeBytes; this.cacheBytes = cacheBytes }
    shadowOf(testApp.getSystemService(StorageStatsManager::class.java))
        .addStorageStats(StorageManager.UUID_DEFAULT, packageName, UserHandle.getUserHandleForUid(uid), stats)
}

internal const val TEST_APK_BYTES = 4L * 1024 * 1024

/**
 * Waits (up to 10 s) for the app start's fill of the name/icon cache, which reads the installed
 * packages on a background thread: an app a test installs after it enters the cache only as the
 * test makes it.
 */
internal fun awaitStartupAppCacheFill() {
    repeat(100) {
        if (testApp.settings.isAppCacheInitialized) return
        Thread.sleep(100)
    }
}
