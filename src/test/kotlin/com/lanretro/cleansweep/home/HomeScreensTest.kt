/*
 * Opens the older app's device cleaner with the intent its home screen sends (the header state as
 * "clean_state"), once the EULA is agreed and a scan has found an old APK, and checks the screen
 * shows its task list. The screen loads the tasks from the cleaner service in the background; with
 * nothing found it switches to its full-screen "cleaned" header instead.
 * Environment.isExternalStorageManager reads a storage volume list that Robolectric leaves empty,
 * so a test shadow answers it (all-files access granted).
 */
package com.lanretro.cleansweep.home

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.app.EulaActivity
import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerActivity
import com.lanretro.devicecleaner.DeviceCleaner
import com.lanretro.devicecleaner.DeviceCleanerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeScreensTest.AllFilesAccess::class])
class HomeScreensTest {

    @Test
    fun homeIntentOpensTheDeviceCleaner() {
        Robolectric.buildActivity(EulaActivity::class.java).setup().get()
            .findViewById<View>(R.id.eula_agreed_button).performClick()
        val app = RuntimeEnvironment.getApplication()
        // the screen binds the cleaner service, as the app does
        val service = Robolectric.buildService(DeviceCleanerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DeviceCleanerService::class.java), service.get().onBind(null))
        // a scan, as the home screen starts it, finds an old APK
        File(Environment.getExternalStorageDirectory(), "Download/old.apk").apply { parentFile!!.mkdirs() }
            .writeBytes(ByteArray(4096))
        app.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel("clean", "clean", NotificationManager.IMPORTANCE_LOW))
        val cleaner = DeviceCleaner(app).apply { setNotification(Notification.Builder(app, "clean").build()) }
        cleaner.startScan()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        var found = 0
        awaitMainLooper { cleaner.cleanTasks(DeviceCleaner.TaskState.ALL) { found = it.size }; found > 0 }
        val intent = Intent(app, DeviceCleanerActivity::class.java)
            .putExtra("clean_state", 3)

        val screen = Robolectric.buildActivity(DeviceCleanerActivity::class.java, intent).setup().get()
        val tasks = screen.findViewById<RecyclerView>(R.id.tasks)
        awaitMainLooper { (tasks.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.device_cleaner_task_list).visibility)
    }

    /** Runs the main looper until the condition holds (background work posts its results there). */
    private fun awaitMainLooper(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Implements(Environment::class)
    class AllFilesAccess : ShadowEnvironment() {
        companion object {
            @JvmStatic @Implementation
            fun isExternalStorageManager(): Boolean = true
        }
    }
}
