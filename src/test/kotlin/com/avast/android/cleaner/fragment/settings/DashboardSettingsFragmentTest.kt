/*
 * The settings hub shows its rows' titles and opens the screen of a tapped row, and the themes screen applies
 * the picked theme and reopens the dashboard; both sit behind the licence gate, so an unpaid user
 * who opens a settings screen gets the paywall instead. The analysis preferences, opened from the
 * hub, reorder by dragging a row's handle.
 */
package com.avast.android.cleaner.fragment.settings

import android.content.ComponentName
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.changelog.ui.WhatsNewRoute
import com.avast.android.cleaner.fragment.AnalysisPreferencesAdapter
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment
import com.avast.android.cleaner.fragment.SettingsAnalysisPreferencesFragment.AnalysisPreferences
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.currentScreen
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.isSeen
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.notifications.settings.ScheduledNotificationSettingsFragment
import com.avast.android.cleaner.subscription.PaywallFragment
import com.avast.android.cleaner.subscription.awaitStartedActivity
import com.avast.android.cleaner.subscription.settle
import com.avast.android.cleaner.main.withPaidLicence
import com.avast.android.cleaner.themes.ThemePackage
import com.avast.android.cleanercore.cloud.service.CloudUploaderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardSettingsFragmentTest {

    @Test
    fun aSettingsRowOpensItsScreen() = withEulaAccepted {
        withPaidLicence {
            val (main, screen) = openRoute(SettingsRoute)
            assertTrue(screen is DashboardSettingsFragment)
            // each row that opens a screen shows its title (target/screens/settings.png)
            drawScreen(main, "settings.png")
            for (row in listOf(R.id.settings_notifications_item, R.id.settings_real_time_item, R.id.settings_analysis_preferences_item,
                R.id.settings_quick_clean_item, R.id.settings_personal_privacy_item, R.id.settings_cloud_services_item, R.id.settings_send_log_report)) {
                val title = main.findViewById<View>(row).findViewById<TextView>(com.avast.android.ui.R.id.title)
                assertTrue(main.resources.getResourceEntryName(row), title.text.isNotBlank() && title.isSeen())
            }
            screen!!.requireView().findViewById<View>(R.id.settings_notifications_item).performClick()
            settle(300)
            assertTrue(currentScreen(main) is ScheduledNotificationSettingsFragment)
        }
    }

    @Test
    fun anAnalysisPreferenceIsDraggedByItsHandleBelowTheNextOne() = withEulaAccepted {
        withPaidLicence {
            val (main, screen) = openRoute(SettingsRoute)
            screen!!.requireView().findViewById<View>(R.id.settings_analysis_preferences_item).performClick()
            settle(300)
            val preferences = currentScreen(main) as SettingsAnalysisPreferencesFragment
            val list = preferences.requireView().findViewById<RecyclerView>(R.id.analysisList)
            val junk = main.getString(AnalysisPreferences.JUNK_CLEANING.titleStringRes)
            val first = list.findViewHolderForAdapterPosition(0) as AnalysisPreferencesAdapter.PreferenceCategoryHolder
            assertEquals(junk, first.titleView.text.toString())
            assertEquals("1", first.positionView.text.toString())

            // The finger goes down on the first row's handle and drags the row past the second one.
            val inList = generateSequence(first.handleView as View) { it.parent as? View }.takeWhile { it != list }
            val x = first.handleView.width / 2f + inList.sumOf { it.left }
            val y = first.handleView.height / 2f + inList.sumOf { it.top }
            val rowHeight = first.itemView.height
            val down = SystemClock.uptimeMillis()
            list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            for (step in 1..10) {
                list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + step * rowHeight * 0.15f, 0))
                settle(50)
            }
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y + rowHeight * 1.5f, 0))
            settle(1000)

            assertEquals(1, testApp.settings.getAnalysisPreferencePosition(AnalysisPreferences.JUNK_CLEANING))
            assertEquals(0, testApp.settings.getAnalysisPreferencePosition(AnalysisPreferences.DEVICE_BOOSTING))
            val moved = list.findViewHolderForAdapterPosition(1) as AnalysisPreferencesAdapter.PreferenceCategoryHolder
            assertEquals(junk, moved.titleView.text.toString())
            assertEquals("2", moved.positionView.text.toString())
        }
    }

    @Test
    fun aPickedThemeIsAppliedAndTheDashboardReopens() = withEulaAccepted {
        withPaidLicence {
            val (_, screen) = openRoute(ThemesSettingsRoute)
            val themes = screen as ThemesSettingsFragment
            assertEquals(ThemePackage.LIGHT, testApp.settings.selectedThemePackage)
            themes.onThemeClick(ThemePackage.DARK)
            themes.requireView().findViewById<View>(com.avast.android.ui.R.id.primary_button).performClick()
            assertEquals(ThemePackage.DARK, testApp.settings.selectedThemePackage)
            assertEquals(MainActivity::class.java.name, awaitStartedActivity()!!.component!!.className)
        }
    }

    @Test
    fun anUnpaidUserGetsThePaywallInsteadOfAGatedScreen() = withEulaAccepted {
        // no upload runs, so the cloud settings find no uploader to bind (as on a device)
        shadowOf(testApp).declareComponentUnbindable(ComponentName(testApp, CloudUploaderService::class.java))
        for (route in listOf(SettingsRoute, ThemesSettingsRoute, CloudSettingsRoute(), WhatsNewRoute)) {
            val (_, screen) = openRoute(route)
            assertTrue("$route", screen is PaywallFragment)
        }
    }
}
