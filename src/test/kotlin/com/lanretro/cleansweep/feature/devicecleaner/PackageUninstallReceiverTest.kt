/*
 * A package removal reaches PackageUninstallReceiver from the manifest and is passed on as the local
 * ON_PACKAGE_REMOVED_INTENT that the home presenter listens for; updates and the app's own package
 * pass nothing on.
 */
package com.lanretro.cleansweep.feature.devicecleaner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PackageUninstallReceiverTest {

    @Test
    fun removedPackageIsPassedOnForResidualCleanUp() {
        val app = RuntimeEnvironment.getApplication()
        val received = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.getStringExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME)
            }
        }, IntentFilter("ON_PACKAGE_REMOVED_INTENT"))

        // The system's broadcast, handed to the receiver that the manifest's intent filter selects.
        fun removed(pkg: String, replacing: Boolean) {
            val intent = Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg"))
                .putExtra(Intent.EXTRA_REPLACING, replacing)
            shadowOf(app).getReceiversForIntent(intent).single().onReceive(app, intent)
        }
        removed("com.example.gone", false)
        removed("com.example.updated", true)
        removed(app.packageName, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("com.example.gone"), received)
    }
}
