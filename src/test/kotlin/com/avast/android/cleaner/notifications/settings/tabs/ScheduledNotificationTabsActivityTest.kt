/*
 * Job 63: the scheduled-notification settings activity (manifest) opens its tabs screen with the
 * extras it was started with.
 */
package com.avast.android.cleaner.notifications.settings.tabs

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScheduledNotificationTabsActivityTest {

    @Test
    fun theActivityShowsTheTabsWithItsExtras() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ScheduledNotificationTabsActivity::class.java).putExtra("tab", 1)
        val activity = Robolectric.buildActivity(ScheduledNotificationTabsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<ScheduledNotificationTabsFragment>().single()
        assertEquals(1, tabs.requireArguments().getInt("tab"))
    }
}
