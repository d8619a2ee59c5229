/*
 * The manifest's install monitor, fed the package broadcasts the system sends. It stays
 * idle until the app's libraries are up (after the EULA); then a fresh install enters the app
 * name/icon cache, an update's ADDED half is left to REPLACED, and a full removal queues the
 * leftovers check for a subscriber who allows notifications (the switch left as it comes) unless
 * the cleaning in progress mutes it. The icons are decoded as a device decodes them (an icon read
 * while the cache still writes it is not there yet), and the apps are installed after the start's
 * own fill of the cache.
 */
package com.avast.android.cleaner.receiver

import android.app.job.JobScheduler
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.avast.android.cleaner.main.awaitStartupAppCacheFill
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.residualpopup.ResidualPopupService
import com.avast.android.cleaner.subscription.afterEulaAccepted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppInstallMonitorReceiverTest {

    @After
    fun unmute() {
        AppInstallMonitorReceiver.residualPopupSuppressed = false
    }

    /** The system's broadcast, handed to the receivers the manifest's intent filters select (Robolectric drops their data scheme). */
    private fun broadcast(action: String, packageName: String, replacing: Boolean = false) {
        val intent = Intent(action, Uri.parse("package:$packageName")).putExtra(Intent.EXTRA_REPLACING, replacing)
        shadowOf(testApp).getReceiversForIntent(intent).forEach { it.onReceive(testApp, intent) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun awaitIcon(packageName: String) = (1..50).firstNotNullOfOrNull {
        testApp.appNameIconCache.getIcon(packageName) ?: null.also { Thread.sleep(100) }
    }

    private val leftoverJobs
        get() = testApp.getSystemService(JobScheduler::class.java).allPendingJobs
            .filter { it.id == ResidualPopupService.JOB_ID && it.service.className == ResidualPopupService::class.java.name }

    @Test
    fun aNewInstallEntersTheIconCacheOnceTheLibrariesAreUp() {
        awaitStartupAppCacheFill()
        installTestPackage("com.example.early", "Early")
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.early")
        Thread.sleep(500)
        assertNull(testApp.appNameIconCache.getIcon("com.example.early"))

        afterEulaAccepted {
            installTestPackage("com.example.update", "Update")
            broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.update", replacing = true)
            installTestPackage("com.example.notes", "Notes")
            broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.notes")

            assertNotNull(awaitIcon("com.example.notes"))
            assertNull(testApp.appNameIconCache.getIcon("com.example.update"))
        }
    }

    @Test
    fun aFullRemovalQueuesTheLeftoversCheckUnlessMuted() = afterEulaAccepted { withPaidLicence {
        AppInstallMonitorReceiver.residualPopupSuppressed = true
        broadcast(Intent.ACTION_PACKAGE_FULLY_REMOVED, "com.example.gone")
        assertTrue(leftoverJobs.isEmpty())

        AppInstallMonitorReceiver.residualPopupSuppressed = false
        broadcast(Intent.ACTION_PACKAGE_FULLY_REMOVED, "com.example.gone")
        assertEquals(1, leftoverJobs.size)
    } }
}
