/*
 * The older app's app manager, opened from the home screen once the EULA is agreed: the screen asks
 * AppManagerService for the installed apps and lists them; a row's uninstall button starts the
 * system uninstaller for that app, and once the uninstaller reports success and the system's
 * package-removed broadcast arrives, the uninstall is counted in the app manager's stats (and any
 * removed app's row leaves the sorted list). Tapping a row opens the app's card, whose header names
 * the app and uninstalls it too. Opening the screen also starts NetworkUsageUpdateService, which
 * stores each installed app's network use of the month and announces it.
 */
package com.lanretro.cleansweep.feature.appmanager

import android.app.Activity
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.support.v4.app.JobIntentService
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.app.EulaActivity
import com.lanretro.cleansweep.home.HomeActivity
import com.lanretro.cleansweep.home.HomeScreensTest
import com.lanretro.devicecleaner.DeviceCleanerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeScreensTest.AllFilesAccess::class])
class AppManagerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun forgetWorkEnqueuers() {
        // JobIntentService keeps one work enqueuer per service for the process, holding the
        // JobScheduler of the application it first saw (an earlier test's)
        val enqueuers = JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer")
        enqueuers.isAccessible = true
        (enqueuers.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun listsInstalledAppsAndUninstallsOne() {
        val screen = openAppManager()
        row(screen.findViewById(R.id.app_list), "Notes").findViewById<View>(R.id.uninstall).performClick()
        val uninstall = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals(Uri.parse("package:$NOTES"), uninstall.data)

        shadowOf(app.packageManager).removePackage(NOTES)
        shadowOf(screen).receiveResult(uninstall, Activity.RESULT_OK, null)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$NOTES")))
        shadowOf(Looper.getMainLooper()).idle()
        val stats = app.getSharedPreferences("com.lanretro.cleansweep.appManagerActivityLog", Context.MODE_PRIVATE)
        assertEquals(1, stats.getInt("uninstallCount", 0))
    }

    @Test
    fun anUninstalledAppLeavesTheListSortedByName() {
        val screen = openAppManager()
        // the list opens sorted by app name, its first sort option
        val list = screen.findViewById<RecyclerView>(R.id.app_list)
        row(list, "Notes")
        val shown = list.adapter!!.itemCount
        // no fade-out: a removed row leaves the layout at once
        list.itemAnimator = null

        shadowOf(app.packageManager).removePackage(NOTES)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$NOTES")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(shown - 1, list.adapter!!.itemCount)
        val names = appNames(list)
        assertTrue(names.toString(), "Notes" !in names)
    }

    @Test
    fun rowOpensTheAppCardWhichUninstalls() {
        val screen = openAppManager()
        // a tap on the row (touch down and up in place)
        val row = row(screen.findViewById(R.id.app_list), "Notes")
        val time = SystemClock.uptimeMillis()
        row.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        row.onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        val open = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(AppCardActivity::class.java.name, open.component!!.className)

        val card = Robolectric.buildActivity(AppCardActivity::class.java, open).setup().get()
        val header = row(card.findViewById(R.id.app_section_list), "Notes")
        header.findViewById<View>(R.id.uninstall_button).performClick()
        // ButterKnife's click debouncing is process-wide: its re-enable runs on the main looper
        shadowOf(Looper.getMainLooper()).idle()
        val uninstall = shadowOf(card).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals(Uri.parse("package:$NOTES"), uninstall.data)
    }

    @Test
    fun openingTheListUpdatesEachAppsNetworkUsage() {
        openAppManager()
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        assertTrue(scheduler.allPendingJobs.any { it.service.className == NetworkUsageUpdateService::class.java.name })
        val announced = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                announced += intent.getStringExtra("intent.extra.PACKAGE_NAME")
            }
        }, IntentFilter("intent.action.SINGLE_UPDATE_NETWORK_USAGE_FINISHED"))
        val usage = NetworkUsageCache(app)
        usage.saveDataUsage(NOTES, 500L)
        usage.saveDataUsage(GONE, 500L)

        Robolectric.buildService(NetworkUsageUpdateService::class.java).create().get()
            .onHandleWork(Intent("intent.action.UPDATE_NETWORK_USAGE"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(announced.toString(), NOTES in announced)
        // Robolectric has no network statistics service: the query fails, and the use is stored as
        // the failure marker -1 in place of the old value; a removed app's entry stays until its
        // deletion is asked for
        assertEquals(-1L, usage.getDataUsage(NOTES))
        assertEquals(500L, usage.getDataUsage(GONE))
        Robolectric.buildService(NetworkUsageUpdateService::class.java).create().get()
            .onHandleWork(Intent("intent.action.DELETE_NETWORK_USAGE").putExtra("intent.extra.UNINSTALLED_PACKAGE_NAME", GONE))
        assertEquals(0L, usage.getDataUsage(GONE))
    }

    /** Installs an app, agrees the EULA and opens the app manager from the home screen, with the list loaded. */
    private fun openAppManager(): Activity {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = NOTES
            applicationInfo = ApplicationInfo().apply { packageName = NOTES; nonLocalizedLabel = "Notes" }
        })
        Robolectric.buildActivity(EulaActivity::class.java).setup().get()
            .findViewById<View>(R.id.eula_agreed_button).performClick()
        // the home screen binds the cleaner service, as the app does
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DeviceCleanerService::class.java),
            Robolectric.buildService(DeviceCleanerService::class.java).create().get().onBind(null))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.app_manager).performClick()
        val open = shadowOf(home).nextStartedActivity
        assertEquals(AppManagerActivity::class.java.name, open.component!!.className)

        val screen = Robolectric.buildActivity(AppManagerActivity::class.java, open).setup().get()
        // the screen asked the service for every installed app; the service's work runs here
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        assertTrue(scheduler.allPendingJobs.any { it.service.className == AppManagerService::class.java.name })
        Robolectric.buildService(AppManagerService::class.java).create().get()
            .onHandleWork(Intent().setAction("appmananger.action.fetch_all_apps"))
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** The laid-out row of a list whose app name is the given one. */
    private fun row(list: RecyclerView, name: String): View {
        val names = appNames(list)
        assertTrue(names.toString(), name in names)
        return list.getChildAt(names.indexOf(name))
    }

    /** The app names of a list's rows, in order, once it is laid out. */
    private fun appNames(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.app_name)?.text.toString() }
    }

    private companion object {
        const val NOTES = "com.example.notes"
        const val GONE = "com.example.gone"
    }
}
