/*
 * The cloud settings screen offers both cloud services to connect, keeps the Wi-Fi-only
 * choice, and without a network a connect tap asks the user to go online instead of handing over
 * to the service's sign-in.
 */
package com.avast.android.cleaner.fragment.settings

import android.content.ComponentName
import android.net.ConnectivityManager
import android.view.ViewGroup
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleanercore.cloud.service.CloudUploaderService
import com.avast.android.ui.view.list.CompoundRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudSettingsFragmentTest {

    @Test
    fun bothCloudsAreOfferedAndConnectingOfflineAsksToGoOnline() = withEulaAccepted {
        withPaidLicence {
            // no upload runs, so the screen finds no uploader to bind (as on a device)
            shadowOf(testApp).declareComponentUnbindable(ComponentName(testApp, CloudUploaderService::class.java))
            val (main, screen) = openRoute(CloudSettingsRoute())
            assertTrue("$screen", screen is CloudSettingsFragment)
            val view = screen!!.requireView()
            val available = view.findViewById<ViewGroup>(R.id.container_layout)
            assertEquals(2, available.childCount)

            val wifiOnly = testApp.settings.isCloudBackupWifiOnly()
            view.findViewById<CompoundRow>(R.id.second_switch).performClick()
            assertNotEquals(wifiOnly, testApp.settings.isCloudBackupWifiOnly())

            shadowOf(testApp.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
            available.getChildAt(0).findViewById<android.view.View>(com.avast.android.ui.R.id.idSecondaryActionContainer).performClick()
            settle(300)
            val dialog = screen.parentFragmentManager.fragments.firstOrNull { it is androidx.fragment.app.DialogFragment }
            assertNotNull(dialog)
            assertNull(shadowOf(testApp).nextStartedActivity)
        }
    }
}
