/*
 * The device cleaner's notification service, which DeviceCleanerFeature starts below Android O (the
 * job replaces it from O on), and the prompt it and the job open after an app is removed. Once the
 * cleaner service is connected, the home screen's scan notification shows the junk the last scan
 * selected, and the notification's details button opens the device cleaner. The prompt's delete
 * button asks the service to clean up after the removed app; the boot broadcast reaches the
 * manifest's receivers, which set the service's startup scan and reload the app labels the prompt
 * names apps by; an added app's label is cached when it is installed.
 */
package com.lanretro.cleansweep.feature.devicecleaner

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import android.widget.TextView
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.app.EulaActivity
import com.lanretro.devicecleaner.DeviceCleaner
import com.lanretro.devicecleaner.DeviceCleanerService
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
class DeviceCleanerNotificationIntentServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun homeScanNotificationShowsTheSelectedJunkAndItsButtonOpensTheCleaner() {
        Robolectric.buildActivity(EulaActivity::class.java).setup().get()
            .findViewById<View>(R.id.eula_agreed_button).performClick()
        val cleanerService = Robolectric.buildService(DeviceCleanerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DeviceCleanerService::class.java), cleanerService.get().onBind(null))
        // a scan, as the home screen runs it, found an old APK
        File(Environment.getExternalStorageDirectory(), "Download/old.apk").apply { parentFile!!.mkdirs() }
            .writeBytes(ByteArray(4096))
        val notifier = DeviceCleanerNotifier(app).apply { createNotificationChannel() }
        val cleaner = DeviceCleaner(app).apply { setNotification(notifier.buildContentNotification()) }
        cleaner.startScan()
        val scan = generateSequence { shadowOf(app).nextStartedService }
            .first { it.action == "device_cleaner.intent.action.ACTION_START_SCAN" }
        cleanerService.withIntent(scan).startCommand(0, 1)
        var selected = 0
        await { cleaner.cleanTasks(DeviceCleaner.TaskState.SELECTED) { selected = it.size }; selected > 0 }

        Robolectric.buildService(DeviceCleanerNotificationIntentService::class.java).create()
        shadowOf(Looper.getMainLooper()).idle() // the cleaner connects: the service starts listening
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("ON_SCAN_NOTIFICATION_INTENT")
            .putExtra("REASON", "HOMEFRAGMENT_PRESENTER").putExtra("JUNK_SIZE", 4096L))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        await { manager.allNotifications.isNotEmpty() }
        val text = manager.allNotifications.single().extras.getCharSequence("android.text").toString()
        assertTrue(text, text.endsWith("of junk") && text.contains("4"))

        app.sendBroadcast(Intent("ON_NOTIFICATION_DETAILS_BUTTON_CLICKED_INTENT").putExtra("REASON", "DETAILS_BUTTON"))
        shadowOf(Looper.getMainLooper()).idle()
        val details = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == DeviceCleanerActivity::class.java.name }
        assertTrue(details.getBooleanExtra("STARTED_BY_NOTIFICATION", false))
        assertEquals(0, manager.allNotifications.size)
    }

    @Test
    fun uninstallPromptNamesTheAppAndAsksForItsCleanUp() {
        Robolectric.buildActivity(EulaActivity::class.java).setup().get()
            .findViewById<View>(R.id.eula_agreed_button).performClick()
        val requested = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getStringExtra("REASON") == "APP_UNINSTALL") requested += intent.getStringExtra("APP_UNINSTALL_DATA")
            }
        }, IntentFilter("ON_APP_UNINSTALL_CLEAN_UP"))

        // as the job opens it for a removed app with files left
        UninstallAlertDialogActivity.start(app, "Notes", "com.example.notes")
        val open = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == UninstallAlertDialogActivity::class.java.name }
        val prompt = Robolectric.buildActivity(UninstallAlertDialogActivity::class.java, open).setup().get()
        assertEquals("Notes was removed. Delete the files it left behind?",
            prompt.findViewById<TextView>(R.id.message).text.toString())
        prompt.findViewById<View>(R.id.positive_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("com.example.notes"), requested)
        assertTrue(prompt.isFinishing)
    }

    @Test
    fun bootSetsTheStartupScanAndAppLabelsAreKept() {
        install("com.example.notes", "Notes")
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()

        val serviceState = app.getSharedPreferences("DeviceCleanerNotificationIntentServiceSharedPreference", Context.MODE_PRIVATE)
        assertTrue(serviceState.getBoolean("scanOnStartupKey", false))
        val labels = AppInfoCache(app)
        await { labels.getLabel("com.example.notes") != null }
        assertEquals("Notes", labels.getLabel("com.example.notes"))

        // an app installed later is cached when the system says it was added
        install("com.example.camera", "Camera")
        // the system's broadcast, handed to the receivers the manifest's intent filters select
        val added = Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.camera"))
        shadowOf(app).getReceiversForIntent(added).forEach { it.onReceive(app, added) }
        assertEquals("Camera", labels.getLabel("com.example.camera"))
    }

    private fun install(pkg: String, label: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
    })

    /** Runs the main looper until the condition holds (background work posts its results there). */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
