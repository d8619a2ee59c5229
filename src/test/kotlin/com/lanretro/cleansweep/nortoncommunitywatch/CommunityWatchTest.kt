/*
 * Community watch, as the EULA page turns it on: with the sharing box checked, agreeing arms the
 * hourly collect and daily upload alarms; a collect alarm reaches CollectorReceiver, which hands it
 * to CollectorService. After a reboot AlarmReceiver arms the alarms again, but only while the watch
 * is on.
 */
package com.lanretro.cleansweep.nortoncommunitywatch

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.app.EulaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommunityWatchTest {

    private val app = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Test
    fun agreeingWithSharingCheckedArmsTheAlarmsWhichReachTheCollector() {
        val eula = Robolectric.buildActivity(EulaActivity::class.java).setup().get()
        eula.findViewById<CheckBox>(R.id.allow_collector_check_box).isChecked = true
        eula.findViewById<View>(R.id.eula_agreed_button).performClick()
        // the setting's task runs on its own thread
        val deadline = System.currentTimeMillis() + 10_000
        while (alarms.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(setOf(COLLECT, UPLOAD), alarms.map { shadowOf(it.operation).savedIntent.action }.toSet())

        alarms.first { shadowOf(it.operation).savedIntent.action == COLLECT }.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == CollectorService::class.java.name }
        assertEquals(COLLECT, started.action)
    }

    @Test
    fun bootArmsTheAlarmsOnlyWhileTheWatchIsOn() {
        // agreed without sharing: the watch stays off
        Robolectric.buildActivity(EulaActivity::class.java).setup().get()
            .findViewById<View>(R.id.eula_agreed_button).performClick()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, alarms.size)

        // the watch was turned on before the reboot, which dropped its alarms
        app.getSharedPreferences("CommunityWatchSettings", Context.MODE_PRIVATE).edit().putBoolean("enabled", true).commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(COLLECT, UPLOAD), alarms.map { shadowOf(it.operation).savedIntent.action }.toSet())
    }

    private companion object {
        const val COLLECT = "com.lanretro.smrs.collector.COLLECT_DATA"
        const val UPLOAD = "com.lanretro.smrs.collector.UPLOAD_DATA"
    }
}
