/*
 * The cleaning's accessibility service as the system runs it (declared in the manifest, bound once
 * the user enables it): connecting hands the service to the operations and limits its events to
 * the settings apps and the supported browsers.
 */
package com.avast.android.cleanercore2.accessibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityEvent
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore2.accessibility.support.AccessibilityDeviceBucket
import com.avast.android.cleanercore2.accessibility.support.BrowserType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccessibilityServiceTest {

    @Test
    fun connectingHandsTheServiceOutAndLimitsItsEvents() {
        val service = Robolectric.buildService(AccessibilityService::class.java).create().get()
        // The system calls onServiceConnected once the user has enabled the service.
        android.accessibilityservice.AccessibilityService::class.java.getDeclaredMethod("onServiceConnected")
            .apply { isAccessible = true }.invoke(service)
        assertSame(service, AccessibilityService.service)

        val infoField = android.accessibilityservice.AccessibilityService::class.java.getDeclaredField("mInfo").apply { isAccessible = true }
        StorageFixture.waitFor { infoField.get(service) != null }
        val info = infoField.get(service) as AccessibilityServiceInfo
        val expected = AccessibilityDeviceBucket.entries.map { it.settingsPackageName } + BrowserType.getSupportedBrowsers().map { it.packageName }
        assertEquals(expected, info.packageNames.toList())
        assertEquals(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED or AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED or
            AccessibilityEvent.TYPE_VIEW_SCROLLED, info.eventTypes)
    }
}
