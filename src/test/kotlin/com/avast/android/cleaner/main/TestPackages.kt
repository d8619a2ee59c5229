/*
 * Test support: installs an app on Robolectric's package manager, as a device would have it: with
 * its launcher activity.
 */
package com.avast.android.cleaner.main

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import org.robolectric.Shadows.shadowOf

internal fun installTestPackage(packageName: String, label: String, uid: Int = Process.FIRST_APPLICATION_UID + packageName.length) {
    val info = PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = ApplicationInfo().apply {
            this.packageName = packageName
            this.uid = uid
            nonLocalizedLabel = label
            sourceDir = "/data/app/$packageName/base.apk"
        }
    }
    val packageManager = shadowOf(testApp.packageManager)
    packageManager.installPackage(info)
    val launcher = ComponentName(packageName, "$packageName.MainActivity")
    packageManager.addActivityIfNotPresent(launcher)
    packageManager.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}
