/*
 * Attribution is under remote control: after the EULA, while the remote config does not
 * enable Singular, no Singular session is made and no device ids are reported; the install
 * referrer, with no Play store on the device, stays the "failed" marker.
 */
package com.avast.android.cleaner.core

import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProjectAppAttributionTest {

    @Test
    fun singularStaysOffUntilTheRemoteConfigEnablesIt() = afterEulaAccepted {
        settle(500)
        assertNull(testApp.settings.singularUid)
        assertFalse(testApp.settings.isKeySingularDeviceIdSent())
        assertEquals("utm_source=failed", testApp.settings.installReferrer)
    }
}
