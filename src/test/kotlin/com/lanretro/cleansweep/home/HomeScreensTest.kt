/*
 * Opens the older app's device cleaner with the intent its home screen sends (the header state as
 * "clean_state"), once the EULA is agreed and a scan has found an old APK, a .tmp, a .log and an
 * empty folder, and checks the screen's task list: a row for each category with its name and its
 * selected and total sizes, the first category open, closed by a tap on its arrow (which then shows
 * it closed, also once the row is redrawn), and the other opened by a tap on its own. The screen
 * loads the tasks from the cleaner service in the background; with nothing found it switches to its
 * full-screen "cleaned" header instead.
 * (Apps' caches are left out: LocalCacheCleaner fixes its root when its class loads, and
 * Robolectric gives each test a new storage folder while it keeps the classes loaded.)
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
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.app.EulaActivity
import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerActivity
import com.lanretro.cleansweep.framework.CleanHeaderController
import com.lanretro.devicecleaner.DeviceCleaner
import com.lanretro.devicecleaner.DeviceCleanerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
        val screen = openDeviceCleaner()
        val app = RuntimeEnvironment.getApplication()
        val emptyDir = File(Environment.getExternalStorageDirectory(), "empty")
        val tasks = screen.findViewById<RecyclerView>(R.id.tasks)
        fun texts(id: Int) = rowTexts(tasks, id)

        tap(tasks.getChildAt(0).findViewById(R.id.expandArrow))
        assertEquals(2, tasks.adapter!!.itemCount)
        awaitMainLooper { texts(R.id.categoryName).size == 2 }
        val size = CleanHeaderController.formatSize(app, 1000L + 500L + emptyDir.length())
        assertEquals(listOf("Useless files ($size of $size selected)", "Obsolete APK files (4.0 KB of 4.0 KB selected)"),
            texts(R.id.categoryName))
        assertEquals(emptyList<String>(), texts(R.id.taskName))

        tap(tasks.getChildAt(1).findViewById(R.id.expandArrow))
        assertEquals(3, tasks.adapter!!.itemCount)
        awaitMainLooper { texts(R.id.taskName).size == 1 }
        assertEquals(listOf(true), texts(R.id.taskName).map { it.endsWith("/Download/old.apk") })
    }

    @Test
    fun aCollapsedCategoryKeepsItsArrowClosedWhenItsRowIsRedrawn() {
        val screen = openDeviceCleaner()
        val tasks = screen.findViewById<RecyclerView>(R.id.tasks)
        fun first() = tasks.findViewHolderForAdapterPosition(0)!!.itemView
        tap(first().findViewById(R.id.expandArrow))
        assertEquals(2, tasks.adapter!!.itemCount)

        // unticking the closed category redraws its row with the new selected size
        val title = first().findViewById<TextView>(R.id.categoryName).text.toString()
        tap(first().findViewById(R.id.categoryCheckbox))
        awaitMainLooper { first().findViewById<TextView>(R.id.categoryName).text.toString() != title }
        assertNotEquals(title, first().findViewById<TextView>(R.id.categoryName).text.toString())
        // ic_expand marks an open category, ic_collapse a closed one
        val arrow = first().findViewById<ImageView>(R.id.expandArrow)
        assertEquals(R.drawable.ic_collapse, shadowOf(arrow.drawable).createdFromResId)
    }

    /**
     * Agrees the EULA, has a scan find an old APK, a .tmp, a .log and an empty folder, and opens the
     * device cleaner with the home screen's intent, its task list shown with the first category open.
     */
    private fun openDeviceCleaner(): DeviceCleanerActivity {
        Robolectric.buildActivity(EulaActivity::class.java).setup().get()
            .findViewById<View>(R.id.eula_agreed_button).performClick()
        val app = RuntimeEnvironment.getApplication()
        // the screen binds the cleaner service, as the app does
        val service = Robolectric.buildService(DeviceCleanerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DeviceCleanerService::class.java), service.get().onBind(null))
        // a scan, as the home screen starts it, finds an old APK and useless files
        val sd = Environment.getExternalStorageDirectory()
        File(sd, "Download/old.apk").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(4096))
        File(sd, "work/a.tmp").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1000))
        File(sd, "work/b.log").writeBytes(ByteArray(500))
        File(sd, "empty").mkdirs()
        app.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel("clean", "clean", NotificationManager.IMPORTANCE_LOW))
        val cleaner = DeviceCleaner(app).apply { setNotification(Notification.Builder(app, "clean").build()) }
        cleaner.startScan()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        var found = 0
        awaitMainLooper { cleaner.cleanTasks(DeviceCleaner.TaskState.ALL) { found = it.size }; found == 4 }
        val intent = Intent(app, DeviceCleanerActivity::class.java)
            .putExtra("clean_state", 3)

        val screen = Robolectric.buildActivity(DeviceCleanerActivity::class.java, intent).setup().get()
        val tasks = screen.findViewById<RecyclerView>(R.id.tasks)
        awaitMainLooper { (tasks.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.device_cleaner_task_list).visibility)
        shadowOf(Looper.getMainLooper()).idle()
        // the first category (the higher priority) opens with the screen
        val useless = listOf("Empty folders", "Log files", "Temporary files")
        awaitMainLooper { rowTexts(tasks, R.id.taskName).sorted() == useless }
        return screen
    }

    /** The texts of the list's laid-out rows' views with the given id, in row order. */
    private fun rowTexts(tasks: RecyclerView, id: Int) =
        (0 until tasks.childCount).mapNotNull { tasks.getChildAt(it).findViewById<TextView>(id) }.map { it.text.toString() }

    /** Taps the middle of a view as a finger does: the touch goes to the window, the topmost view takes it. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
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
