/*
 * A scan as the home screen and the widget run it: DeviceCleaner binds DeviceCleanerService, starts
 * a scan through it, and its observer hears the scan start and finish with the size of an old APK
 * left in the shared storage.
 */
package com.lanretro.devicecleaner

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.Environment
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DeviceCleanerScanTest {

    @Test
    fun scanThroughTheServiceFindsAnOldApk() {
        val app = RuntimeEnvironment.getApplication()
        val apk = File(Environment.getExternalStorageDirectory(), "Download/old.apk")
        apk.parentFile!!.mkdirs()
        apk.writeBytes(ByteArray(4096))

        val controller = Robolectric.buildService(DeviceCleanerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DeviceCleanerService::class.java), controller.get().onBind(null))
        val events = mutableListOf<String>()
        var found = -1L
        val cleaner = DeviceCleaner(app)
        cleaner.registerObserver(object : DeviceCleaner.CleanerObserver {
            override fun onScanStarted() { events += "started" }
            override fun onScanProgress(maxIndex: Long) {}
            override fun onComponentStopped(numerator: Int, denominator: Int, id: Long) {}
            override fun onTaskCleaned(task: CleanTask, id: Long) {}
            override fun onCleanFinished(cleaned: Collection<CleanTask>, failed: Collection<CleanTask>, id: Long) {}
            override fun onScanFinished(id: Long) { events += "finished"; found = id }
            override fun onDisconnected() {}
            override fun onCleanStarted() {}
            override fun onIdle() { events += "idle" }
            override fun onCleaning() {}
        })
        shadowOf(Looper.getMainLooper()).idle()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel("clean", "clean", NotificationManager.IMPORTANCE_LOW))
        cleaner.setNotification(Notification.Builder(app, "clean").build())
        cleaner.startScan()
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.action == "device_cleaner.intent.action.ACTION_START_SCAN" }
        controller.withIntent(start).startCommand(0, 1)

        val deadline = System.currentTimeMillis() + 20_000
        while ("finished" !in events && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("idle", "started", "finished"), events)
        assertTrue("found $found bytes", found >= 4096)
    }
}
