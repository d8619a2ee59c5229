/*
 * Force stop as an unpaid user gets it (the manual way): the helper queues the running app, the
 * operation opens its system detail screen through CleanerWrapperActivity, the user stops the app
 * there and comes back, and the finished queue opens the force-stop progress screen.
 */
package com.avast.android.cleanercore2.forcestop

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore2.CleanerWrapperActivity
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForceStopHelperTest {

    @Test
    fun theUserStopsTheAppInItsDetailScreenAndTheProgressScreenOpens() {
        val app = RuntimeEnvironment.getApplication()
        val info = ApplicationInfo().apply { packageName = "com.example.player"; sourceDir = "/data/app/player.apk" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = info.packageName; applicationInfo = info })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        EntryPoints[AdviserEntryPoint::class].getForceStopHelper().forceStop(activity, listOf(AppItem(info)), null)

        StorageFixture.waitFor { shadowOf(activity).peekNextStartedActivity()?.component?.className == CleanerWrapperActivity::class.java.name }
        val wrapper = Robolectric.buildActivity(CleanerWrapperActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val details = shadowOf(wrapper.get()).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:com.example.player", details.dataString)

        // The user taps "Force stop" in the system screen and comes back.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(info.packageName).applicationInfo!!.flags =
            ApplicationInfo.FLAG_STOPPED
        wrapper.pause().resume()

        var opened: Intent? = null
        StorageFixture.waitFor {
            opened = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } ?: opened
            opened != null
        }
        @Suppress("DEPRECATION")
        val destination = opened!!.extras!!.get("extra_destination").toString()
        assertTrue(destination, destination.contains("ForceStopProgressRoute(") && destination.contains("stoppedApplicationCount=1"))
    }
}
