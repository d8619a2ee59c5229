/*
 * The scheduled-notification settings screen lists the four notification categories, a
 * category opens its tab in ScheduledNotificationTabsActivity, and for an unpaid user the tips
 * frequency row is locked: a tap sends the user to the purchase screen. A notification switched off
 * in its category's tab stays off.
 */
package com.avast.android.cleaner.notifications.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.drawScreen
import com.avast.android.cleaner.main.idleUntil
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.cleaner.notifications.settings.tabs.ScheduledNotificationTabsActivity
import com.avast.android.cleaner.notifications.settings.tabs.ScheduledNotificationTabsFragment
import com.avast.android.cleaner.onboarding.impl.deeplink.NlfDeepLinkActivity
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.awaitStartedActivity
import com.avast.android.cleanercore.scanner.StorageFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScheduledNotificationSettingsFragmentTest {

    @Test
    fun categoriesOpenTheirTabAndTheTipsFrequencyIsLockedForAFreeUser() = afterEulaAccepted {
        val (_, screen) = openRoute(ScheduledNotificationSettingsRoute)
        assertTrue(screen is ScheduledNotificationSettingsFragment)
        val view = screen!!.requireView()
        val categories = view.findViewById<RecyclerView>(R.id.recyclerView)
        // the view model loads them in the background
        StorageFixture.waitFor({ categories.adapter?.itemCount }) { categories.adapter?.itemCount == 4 }

        categories.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val tab = awaitStartedActivity()!!
        assertEquals(ScheduledNotificationTabsActivity::class.java.name, tab.component!!.className)
        assertEquals(2, tab.getIntExtra("initial_tab_index", -1))

        view.findViewById<View>(R.id.secondRow).performClick()
        val purchase = awaitStartedActivity()!!
        assertEquals(NlfDeepLinkActivity::class.java.name, purchase.component!!.className)
        val link = purchase.data.toString()
        assertTrue(link, link.startsWith("internal://licensing/direct_plans?"))
        assertTrue(link, link.contains("campaign_origin=notification_settings_frequency"))
    }

    @Test
    fun aNotificationSwitchedOffInItsTabStaysOff() = withSettingsRestored { afterEulaAccepted {
        testApp.settings.setLowStorageNotification(true)
        val (_, screen) = openRoute(ScheduledNotificationSettingsRoute)
        val categories = screen!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        StorageFixture.waitFor({ categories.adapter?.itemCount }) { categories.adapter?.itemCount == 4 }
        // the junk cleaning category's tab, whose first row is the low storage notification
        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val tabs = Robolectric.buildActivity(ScheduledNotificationTabsActivity::class.java, awaitStartedActivity()).setup().get()
        // the tab pages are children of the tabs fragment
        val rows = { tabs.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ScheduledNotificationTabsFragment.TabFragment>()
            .firstOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(idleUntil { (rows()?.childCount ?: 0) > 0 })
        drawScreen(tabs, "scheduled_notification_tab.png")
        rows()!!.getChildAt(0).performClick()
        assertFalse(testApp.settings.isLowStorageNotificationEnabled)
    } }
}
