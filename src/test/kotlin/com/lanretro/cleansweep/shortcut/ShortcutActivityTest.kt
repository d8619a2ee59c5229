/*
 * The launcher shortcut after its first tap: ShortcutActivity binds the device cleaner, cleans what
 * the last scan selected (an old APK here) and shows the freed size in a Snackbar. Tapped from a
 * home-screen icon, its spinning logo stands over that icon.
 */
package com.lanretro.cleansweep.shortcut

import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerNotifier
import com.lanretro.devicecleaner.CleanTask
import com.lanretro.devicecleaner.DeviceCleaner
import com.lanretro.devicecleaner.DeviceCleanerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

    @Test
    fun tapFromAHomeScreenIconSpinsTheLogoOverTheIcon() {
        val app = RuntimeEnvironment.getApplication()
        ShortcutHelper.markShortcutClicked(app)
        ShadowChoreographer.setPaused(true)
        // a launcher sends the tapped icon's bounds
        val icon = Rect(100, 400, 340, 640)
        val tap = Intent(app, ShortcutActivity::class.java).apply { sourceBounds = icon }
        val activity = Robolectric.buildActivity(ShortcutActivity::class.java, tap).create().start().resume().get()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)

        val logo = activity.findViewById<ImageView>(R.id.shortcut_logo)
        assertNotNull(logo.drawable)
        assertEquals(icon.centerX(), logo.left + logo.width / 2)
        assertTrue(icon.contains(logo.left + logo.width / 2, logo.top + logo.height / 2))
    }
}
