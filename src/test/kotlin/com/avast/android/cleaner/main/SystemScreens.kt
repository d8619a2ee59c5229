/*
 * Test support: the system screens that the app opens (settings pages, the cache-clearing prompt),
 * in a system app as a device has them, so that a start checked against the declared activities
 * finds them. A screen given with a scheme takes data of that scheme.
 */
package com.avast.android.cleaner.main

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf

internal fun installSystemScreens(vararg screens: Pair<String, String?>) {
    val packageManager = shadowOf(testApp.packageManager)
    packageManager.installPackage(PackageInfo().apply {
        packageName = SYSTEM_SCREENS
        applicationInfo = ApplicationInfo().apply { packageName = SYSTEM_SCREENS; flags = ApplicationInfo.FLAG_SYSTEM }
    })
    screens.forEach { (action, scheme) ->
        val screen = ComponentName(SYSTEM_SCREENS, "$SYSTEM_SCREENS.${action.substringAfterLast('.')}")
        packageManager.addActivityIfNotPresent(screen)
        packageManager.addIntentFilterForActivity(screen, IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            scheme?.let { addDataScheme(it) }
        })
    }
}

private const val SYSTEM_SCREENS = "com.android.settings"
