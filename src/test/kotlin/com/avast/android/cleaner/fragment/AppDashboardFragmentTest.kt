/*
 * The apps dashboard at its route, over the apps the apps scan finds: the top segment
 * counts the installed (user) apps, and its figures are drawn where the user sees them (the screen
 * goes to target/screens/app-dashboard.png) under the screen's own toolbar alone; with battery monitoring on and the daily drain results saved,
 * the battery drainers card shows the apps that drained the most, the heaviest first, and the
 * usage card gets each time range's bars.
 */
package com.avast.android.cleaner.fragment

import android.app.AppOpsManager
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.avast.android.cleaner.R
import com.avast.android.cleaner.appinfo.TimeRange
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainFinalValues
import com.avast.android.cleaner.batteryanalysis.state.BatteryAnalysisState
import com.avast.android.cleaner.di.entryPoints.BatteryDrainEntryPoint
import com.avast.android.cleaner.fragment.viewmodel.DrainerViewModel
import com.avast.android.cleaner.fragment.viewmodel.UsageViewModel
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.grantAllFilesAccess
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.installTestPackage
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.offMainThread
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.setUsageAccess
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.util.TimeUtil
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppDashboardFragmentTest {

    @Test
    fun theTopSegmentCountsTheInstalledApps() = withEulaAccepted {
        withPaidLicence {
            grantAllFilesAccess()
            installTestPackage("com.example.maps", "Maps")
            installTestPackage("com.example.radio", "Radio")
            val (main, screen) = openRoute(AppDashboardRoute)
            assertTrue(screen is AppDashboardFragment)
            val installed = main.findViewById<TextView>(R.id.txtInstalledAppsCount)
            // the installed and system apps' counts and the apps' size with its unit, once faded in
            val figures = listOf<TextView>(installed, main.findViewById(R.id.txtSystemAppsCount),
                main.findViewById(R.id.dashboard_text_7), main.findViewById(R.id.dashboard_text_1))
            assertTrue(idleUntil { figures.all { it.text.isNotEmpty() && it.isSeen() } })
            drawScreen(main, "app-dashboard.png")
            assertEquals("2", installed.text.toString())
            // the screen's toolbar is the bar at the top; the activity's empty one is not drawn over it
            assertTrue(main.findViewById<View>(R.id.toolbar).isSeen())
            assertFalse(main.findViewById<View>(R.id.main_toolbar).isShown)
            val bounds = figures.map { Rect().apply { it.getGlobalVisibleRect(this) } }
            assertFalse("$bounds", bounds.indices.any { i -> (i + 1 until bounds.size).any { Rect.intersects(bounds[i], bounds[it]) } })
        }
    }

    @Test
    fun theBatteryDrainersCardShowsTheAppsThatDrainedTheMost() = withEulaAccepted {
        withPaidLicence {
            installTestPackage("com.example.maps", "Maps")
            installTestPackage("com.example.radio", "Radio")
            // Battery monitoring is on and the daily worker saved the apps' drain, as it saves it:
            // rows that end at its run, and the run's time as the results' update time.
            val battery = EntryPoints.get<BatteryDrainEntryPoint>()
            val saved = TimeUtil.now()
            battery.getSettings().isBatteryMonitoringNotificationEnabled = true
            offMainThread {
                battery.getDatabase().batteryDrainFinalValuesDao().insert(BatteryDrainFinalValues("com.example.radio", saved, 2.0, 1.0, 2.0))
                battery.getDatabase().batteryDrainFinalValuesDao().insert(BatteryDrainFinalValues("com.example.maps", saved, 6.0, 1.0, 6.0))
            }
            battery.getSettings().batteryDrainResultUpdateTime = saved
            // Access comes last: a scan that starts once it is granted finds the apps and their drain.
            grantAllFilesAccess()
            setUsageAccess(AppOpsManager.MODE_ALLOWED)

            val (main, screen) = openRoute(AppDashboardRoute)
            val drainers = ViewModelProvider(screen!!)[DrainerViewModel::class.java]
            assertTrue(idleUntil { drainers.batteryResults.value?.second?.isNotEmpty() == true })
            val (state, apps) = drainers.batteryResults.value!!
            assertEquals(BatteryAnalysisState.OK, state)
            assertEquals(listOf("com.example.maps", "com.example.radio"), apps.map { it.packageName })
            // The card's first and second slots show the two apps.
            val card = main.findViewById<View>(R.id.drainers_first_container)
            assertTrue(idleUntil { listOf(R.id.item_icon5, R.id.item_icon3).all { card.findViewById<View>(it).visibility == View.VISIBLE } })
            // The usage card, refreshed beside it, gets its bars for each time range.
            val usage = ViewModelProvider(screen)[UsageViewModel::class.java]
            assertTrue(idleUntil { usage.usageInfoList.value != null })
            assertEquals(TimeRange.values().map { it.unitsCount }, usage.usageInfoList.value!!.map { it.labels.size })
        }
    }
}
