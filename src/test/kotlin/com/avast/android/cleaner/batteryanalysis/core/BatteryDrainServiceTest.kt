/*
 * The battery-drain service as the system runs it: created and started, it goes to the foreground
 * and listens for battery changes. A first reading becomes the baseline; a lower level is recorded
 * as a drop and becomes the new baseline.
 */
package com.avast.android.cleaner.batteryanalysis.core

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import com.avast.android.cleaner.core.ProjectApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryDrainServiceTest {

    @Test
    fun theServiceRecordsABatteryDropFromTheBaseline() {
        val app = RuntimeEnvironment.getApplication() as ProjectApp
        val service = Robolectric.buildService(BatteryDrainService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        app.sendBroadcast(battery(80))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(80, app.settings.lastBatteryLevel)

        app.sendBroadcast(battery(77))
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (app.settings.lastBatteryLevel == 77) return@repeat
            Thread.sleep(100)
        }
        assertEquals(77, app.settings.lastBatteryLevel)
    }

    private fun battery(level: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_PLUGGED, 0)
}
