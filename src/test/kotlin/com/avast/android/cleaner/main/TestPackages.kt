/*
 * Test support: installs an app on Robolectric's package manager, as a device would have it.
 */
package com.avast.android.cleaner.main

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
    shadowOf(testApp.packageManager).installPackage(info)
}
