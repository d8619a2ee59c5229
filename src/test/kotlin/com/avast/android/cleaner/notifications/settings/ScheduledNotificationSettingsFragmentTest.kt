/*
 * Job 63: the scheduled-notification settings screen lists the four notification categories, a
 * category opens its tab in ScheduledNotificationTabsActivity, and for an unpaid user the tips
 * frequency row is locked: a tap sends the user to the purchase screen.
 */
package com.avast.android.cleaner.notifications.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.main.openRoute
import com.avast.android.cleaner.notifications.settings.tabs.ScheduledNotificationTabsActivity
import com.avast.android.cleaner.onboarding.impl.deeplink.NlfDeepLinkActivity
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.awaitStartedActivity
import com.avast.android.cleanercore.scanner.StorageFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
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
}
