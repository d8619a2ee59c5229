/*
 * The accessibility permission as com.pritario.permission checks it: AccessibilityHelper finds the
 * package's accessibility service (the cleaner's, which the test installs: the manifest declares
 * none yet) and reports it granted only while the system's enabled-services setting lists it.
 */
package com.lanretro.accessibilityhelper

import android.Manifest
import android.app.Application
import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.IntentFilter
import android.provider.Settings
import com.pritario.permission.PermissionUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessibilityPermissionTest {

    @Test
    fun grantedOnlyWhileTheAppsServiceIsEnabled() {
        val app = RuntimeEnvironment.getApplication()
        val service = ComponentName(app, "com.avast.android.cleanercore2.accessibility.AccessibilityService")
        shadowOf(app.packageManager).apply {
            addServiceIfNotPresent(service)
            addIntentFilterForService(service, IntentFilter(AccessibilityService.SERVICE_INTERFACE))
        }
        val resolver = app.contentResolver

        Settings.Secure.putString(resolver, "enabled_accessibility_services", "com.other/.ReaderService")
        assertFalse(PermissionUtils.isPermissionGranted(app, Manifest.permission.BIND_ACCESSIBILITY_SERVICE))

        Settings.Secure.putString(resolver, "enabled_accessibility_services",
            "com.other/.ReaderService:" + service.flattenToShortString())
        assertTrue(PermissionUtils.isPermissionGranted(app, Manifest.permission.BIND_ACCESSIBILITY_SERVICE))
    }
}
