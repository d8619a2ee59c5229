/*
 * Jobs 98 and 99: the settings hub opens the screen of a tapped row, and the themes screen applies
 * the picked theme and reopens the dashboard; both sit behind the licence gate, so an unpaid user
 * who opens a settings screen gets the paywall instead.
 */
package com.avast.android.cleaner.fragment.settings

import android.content.ComponentName
import android.view.View
import com.avast.android.cleaner.R
import com.avast.android.cleaner.changelog.ui.WhatsNewRoute
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.currentScreen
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

@RunWith(RobolectricTestRunner::class)
class DashboardSettingsFragmentTest {

    @Test
    fun aSettingsRowOpensItsScreen() = withEulaAccepted {
        withPaidLicence {
            val (main, screen) = openRoute(SettingsRoute)
            assertTrue(screen is DashboardSettingsFragment)
            screen!!.requireView().findViewById<View>(R.id.settings_notifications_item).performClick()
            settle(300)
            assertTrue(currentScreen(main) is ScheduledNotificationSettingsFragment)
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
