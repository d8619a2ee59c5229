/*
 * The older app's app manager, opened from the home screen once the EULA is agreed: the screen asks
 * AppManagerService for the installed apps and lists them; a row's uninstall button starts the
 * system uninstaller for that app, and once the uninstaller reports success and the system's
 * package-removed broadcast arrives, the uninstall is counted in the app manager's stats.
 */
package com.lanretro.cleansweep.feature.appmanager

import android.app.Activity
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.lanretro.cleansweep.R
import com.lanretro.cleansweep.app.EulaActivity
import com.lanretro.cleansweep.home.HomeActivity
import com.lanretro.cleansweep.home.HomeScreensTest
import com.lanretro.devicecleaner.DeviceCleanerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    @Test
    fun listsInstalledAppsAndUninstallsOne() {
        val app = RuntimeEnvironment.getApplication()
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
        val service = Robolectric.buildService(AppManagerService::class.java).create().get()
        service.onHandleWork(Intent().setAction("appmananger.action.fetch_all_apps"))
        shadowOf(Looper.getMainLooper()).idle()

        val list = screen.findViewById<RecyclerView>(R.id.app_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val names = rows.map { it.findViewById<TextView>(R.id.app_name).text.toString() }
        assertTrue(names.toString(), "Notes" in names)

        rows[names.indexOf("Notes")].findViewById<View>(R.id.uninstall).performClick()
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

    private companion object {
        const val NOTES = "com.example.notes"
    }
}
