/*
 * The launcher shortcut after its first tap: ShortcutActivity binds the device cleaner, cleans what
 * the last scan selected (an old APK here) and shows the freed size in a Snackbar.
 */
package com.lanretro.cleansweep.shortcut

import android.content.ComponentName
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerNotifier
import com.lanretro.devicecleaner.CleanTask
import com.lanretro.devicecleaner.DeviceCleaner
import com.lanretro.devicecleaner.DeviceCleanerService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShortcutActivityTest {

    @Test
    fun tapCleansTheScannedApkAndShowsTheFreedSize() {
        val app = RuntimeEnvironment.getApplication()
        val apk = File(Environment.getExternalStorageDirectory(), "Download/old.apk")
        apk.parentFile!!.mkdirs()
        apk.writeBytes(ByteArray(4096))
        val service = Robolectric.buildService(DeviceCleanerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DeviceCleanerService::class.java), service.get().onBind(null))
        fun runStarted(action: String) {
            val start = generateSequence { shadowOf(app).nextStartedService }.first { it.action == action }
            service.withIntent(start).startCommand(0, 1)
        }
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        // the home screen ran before: its notification channel and a scan
        val notifier = DeviceCleanerNotifier(app).apply { createNotificationChannel() }
        var scanned = false
        val scanner = DeviceCleaner(app)
        scanner.registerObserver(object : DeviceCleaner.CleanerObserver {
            override fun onScanStarted() {}
            override fun onScanProgress(maxIndex: Long) {}
            override fun onComponentStopped(numerator: Int, denominator: Int, id: Long) {}
            override fun onTaskCleaned(task: CleanTask, id: Long) {}
            override fun onCleanFinished(cleaned: Collection<CleanTask>, failed: Collection<CleanTask>, id: Long) {}
            override fun onScanFinished(id: Long) { scanned = true }
            override fun onDisconnected() {}
            override fun onCleanStarted() {}
            override fun onIdle() {}
            override fun onCleaning() {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        scanner.setNotification(notifier.buildContentNotification())
        scanner.startScan()
        runStarted("device_cleaner.intent.action.ACTION_START_SCAN")
        waitFor { scanned }
        scanner.unregisterObserver()

        ShortcutHelper.markShortcutClicked(app)
        // its logo spins with no end: frames run only when asked, or idling would never end
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ShortcutActivity::class.java).create().start().resume().get()
        shadowOf(Looper.getMainLooper()).idle()
        runStarted("device_cleaner.intent.action.ACTION_START_CLEAN")
        val snackbar = { activity.window.decorView.findViewById<TextView>(android.support.design.R.id.snackbar_text) }
        waitFor { !apk.exists() && snackbar() != null }

        assertFalse(apk.exists())
        val text = snackbar()
        assertTrue(text.text.toString(), text.text.contains("4"))
    }
}
